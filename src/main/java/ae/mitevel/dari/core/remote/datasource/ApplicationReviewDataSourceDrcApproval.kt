/*
 * Sends a dispute approval decision by wrapping the application ID, approval flag, termination
 * reason and step into a DisputeApproval body for apiServices.drcApproval.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.drc.DisputeApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

/**
 * Only applicationStep.value goes into the body, not the ApplicationStep object itself.
 */
internal suspend fun ApplicationReviewDataSource.drcApprovalCall(
    applicationID: Long,
    approved: Boolean,
    terminationReason: String,
    applicationStep: ApplicationStep
): Response<RemoteResponse<String>> =
    apiServices.drcApproval(
        DisputeApproval(
            applicationID,
            approved,
            terminationReason,
            applicationStep.value
        )
    )
