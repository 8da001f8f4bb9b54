/*
 * Sends the seller's decision on a waiver to the source's API service and returns the raw Retrofit
 * response.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

class ApplicationReviewDataSourceWaiverSellerApprove(
    private val source: ApplicationReviewDataSource,
    private val applicationID: Long,
    private val approved: Boolean,
    private val terminationReason: String,
) {
    suspend operator fun invoke(): Response<RemoteResponse<String>> {
        // The termination reason fills the same third ContractApproval slot that the buyer's
        // reject reason uses.
        return source.apiServices.waiverSellerApprove(
            ContractApproval(
                applicationID,
                approved,
                terminationReason
            )
        )
    }
}
