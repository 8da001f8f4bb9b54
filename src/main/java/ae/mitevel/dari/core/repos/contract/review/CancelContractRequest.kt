/*
 * Sends a contract cancellation to the remote call that fits the application type. PMA
 * cancellations go to the termination call and every other type goes to the general cancel call,
 * each with the id and date.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal suspend fun ApplicationReviewRepoImpl.cancelContractRequest(
    applicationType: ApplicationType,
    applicationID: Long,
    contractCancellationDate: String
): Result<RemoteResponse<Any>> {
    return if (applicationType == PMACancellation)
        remote.terminatePMAApplication(applicationID, contractCancellationDate)
    else
        remote.cancelContract(applicationID, contractCancellationDate)
}
