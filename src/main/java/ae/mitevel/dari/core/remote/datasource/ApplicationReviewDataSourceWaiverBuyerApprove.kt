/*
 * Sends the buyer's decision on a waiver to the source's API service and returns the raw Retrofit
 * response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

class ApplicationReviewDataSourceWaiverBuyerApprove(
    private val source: ApplicationReviewDataSource,
    private val applicationID: Long,
    private val approved: Boolean,
    private val rejectReason: String,
) {
    suspend operator fun invoke(): Response<RemoteResponse<String>> {
        // The arguments are positional: ID, then the approval flag, then the reject reason as the
        // third field of ContractApproval.
        return source.apiServices.waiverBuyerApprove(
            ContractApproval(
                applicationID,
                approved,
                rejectReason
            )
        )
    }
}
