/*
 * Identity mapper for location lookups that returns the value exactly as given, including null,
 * with no copy or change.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import androidx.arch.core.util.Function

class LocationLookupsMapper(private val controller: TerminatePossessoryPMAController) : Function<LocationsLookUps, LocationsLookUps> {

    override fun apply(value: LocationsLookUps?): LocationsLookUps? {
        return value
    }
}
