/*
 * Sets the communities list on the given location lookups and returns that same object, so the
 * input is changed in place.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.lookup.MasterLookup

internal object LocationCommunitiesSetter : Function2<LocationsLookUps, List<MasterLookup>, LocationsLookUps> {
    override fun invoke(locations: LocationsLookUps, communities: List<MasterLookup>) = locations.apply {
        this.communities = communities
    }
}
