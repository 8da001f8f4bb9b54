/*
 * Merges two emitted values into one LocationsLookUps by casting each to a list, so an argument
 * that is not a list makes the cast throw.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

object LocationsLookUpsCombiner : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return LocationsLookUps(
            p1 as List<Nothing>,
            p2 as List<Nothing>
        )
    }
}
