/*
 * Builds a LocationsLookUps from two lists in argument order; because of erasure, the types of the
 * list elements are not checked at runtime.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

internal object FetchLocationLookupsCombiner : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any = LocationsLookUps(
        p1 as List<Nothing>,
        p2 as List<Nothing>
    )
}
