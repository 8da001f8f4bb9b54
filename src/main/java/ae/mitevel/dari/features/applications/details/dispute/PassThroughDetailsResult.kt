/*
 * Controller extension that hands back the details-and-municipalities result exactly as received.
 * The returned value depends only on result, whatever user is, including null.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

import kotlin.Pair

fun DRCApplicationDetailsController.passThroughDetailsResult(user: User?, result: Result<Pair<DRCApplicationDetails, List<Municipality>>>): Result<Pair<DRCApplicationDetails, List<Municipality>>> {
    return result
}
