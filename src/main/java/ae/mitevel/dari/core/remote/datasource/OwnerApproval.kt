/*
 * Sends an owner's approve-or-reject decision for an application and picks one of two endpoints
 * from the current step. Both branches return the raw Retrofit response, leaving the status and
 * body checks to the caller.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import retrofit2.Response

internal suspend fun ownerApproval(
    apiServices: ApplicationReviewServices,
    applicationStep: ApplicationStep?,
    applicationID: Long,
    approved: Boolean,
    terminationReason: String?,
): Response<RemoteResponse<String>> {
    // Approved and terminationReason are passed on as given, and a null reason stays null.
    val approval = ContractApproval(
        applicationID,
        approved,
        terminationReason
    )
    // Final-approval and return steps go to the final-approve endpoint
    return if (applicationStep == ApplicationStep.LEASE_FINAL_APPROVAL || applicationStep == ApplicationStep.LEASE_TENANT_RETURN || applicationStep == ApplicationStep.LEASE_OWNER_RETURN) {
        // For example, a step of LEASE_OWNER_RETURN is posted here.
        apiServices.ownerFinalApprove(approval)
    } else {
        // Any other step, including a null applicationStep, matches none of the three comparisons
        // and lands on ownerApprove.
        apiServices.ownerApprove(approval)
    }
}
