/*
 * Puts a communities list into an existing locations lookup and hands back that same lookup
 * object.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

internal object PropertiesListViewModelCommunitiesMerge5 : Function2<LocationsLookUps, List<*>, LocationsLookUps> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        locations: LocationsLookUps,
        communities: List<*>,
    ): LocationsLookUps {
        // apply changes the passed-in instance in place, so anyone else holding it sees the new
        // communities.
        return locations.apply { this.communities = communities as List<Nothing> }
    }
}
