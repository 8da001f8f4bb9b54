/*
 * Sets the communities on an existing LocationsLookUps, such as one built by
 * FetchLocationLookupsCombiner, in place and returns that same object, replacing any earlier
 * communities.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

internal object FetchLocationLookupsCommunitiesCombiner : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any = (p1 as LocationsLookUps).apply {
        communities = (p2 as List<Nothing>)
    }
}
