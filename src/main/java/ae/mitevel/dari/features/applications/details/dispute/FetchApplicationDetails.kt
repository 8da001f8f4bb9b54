/*
 * Controller extension that asks drcRepo for the details of the controller's applicationID and
 * returns that Result as is.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

suspend fun DRCApplicationDetailsController.fetchApplicationDetails(): Result<DRCApplicationDetails> {
    return drcRepo.getApplicationDetails(applicationID)
}
