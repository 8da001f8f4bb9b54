/*
 * Requests the service fee for the request captured at construction from the repository's payment
 * remote. The Result comes back as given, with no mapping.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.ServiceFee

internal class ServiceFeeFetcher(
    private val repo: PaymentRepoImpl,
    private val paymentServiceRequest: PaymentServiceRequest
) {
    suspend operator fun invoke(): Result<ServiceFee> {
        return repo.paymentRemote.getServiceFee(paymentServiceRequest)
    }
}
