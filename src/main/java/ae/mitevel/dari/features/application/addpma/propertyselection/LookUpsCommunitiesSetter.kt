/*
 * Stores a raw community list on a locations lookup object and returns that same object, mutated
 * in place.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.lookup.CommunityLookUpsObj
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

private object LookUpsCommunitiesSetter : (LocationsLookUps, List<*>) -> LocationsLookUps {
    override fun invoke(
        locations: LocationsLookUps,
        communities: List<*>
    ): LocationsLookUps {
        // Only the list type is checked at runtime; the element type is not verified here.
        locations.communities = communities as List<CommunityLookUpsObj>
        return locations
    }
}
