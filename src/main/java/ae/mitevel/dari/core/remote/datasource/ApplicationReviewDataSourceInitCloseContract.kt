/*
 * Asks the server to start closing a contract for an application, sending the ID and a flag for
 * whether second-party approval is required.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.initCloseContractCall(
    applicationID: Long,
    secondPartyApprovalRequired: Boolean
): Response<RemoteResponse<String>> =
    apiServices.initCloseContract(applicationID, secondPartyApprovalRequired)
