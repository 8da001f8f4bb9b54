/*
 * Merges an application-details result and a municipality-list result into one Result holding both
 * as a pair.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

import kotlin.Pair

fun combineMunicipalitiesAndDetails(
    municipalities: Result<List<Municipality>>,
    details: Result<DRCApplicationDetails>
): Result<Pair<DRCApplicationDetails, List<Municipality>>> {
    // Details sits on the left of `and`, so it becomes the pair's first element even though
    // municipalities is the first parameter.
    return details and municipalities
}
