/*
 * Stores the combined location lookups on the controller and passes the same object on unchanged,
 * so each run of the mapping replaces the stored value. A null input or one of another type
 * throws.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

import androidx.arch.core.util.Function

class FetchLocationLookupsMapper(private val controller: AddPMAController) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any {
        val locationsLookUps = input as LocationsLookUps
        controller.locationsLookUps = locationsLookUps
        return locationsLookUps
    }
}
