/*
 * Two-argument combiner that returns the application result untouched and discards the location
 * lookups.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.remote.Result

internal object ApplicationPassThrough : Function2<Result<*>, LocationsLookUps, Result<*>> {
    override fun invoke(application: Result<*>, locations: LocationsLookUps) = application
}
