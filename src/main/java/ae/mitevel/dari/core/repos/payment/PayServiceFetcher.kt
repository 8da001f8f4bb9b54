/*
 * Starts a card payment for a service by passing the two requests held since construction to the
 * repository's payment remote, and returns its wrapped result unchanged.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.InitPaymentResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class PayServiceFetcher(
    private val repo: PaymentRepoImpl,
    private val paymentServiceRequest: PaymentServiceRequest,
    private val initPaymentCardRequest: InitPaymentRequest
) {
    /**
     * Each call sends the same request pair again, because the requests are fixed per instance.
     */
    suspend operator fun invoke(): Result<RemoteResponse<InitPaymentResponse>> {
        return repo.paymentRemote.payService(paymentServiceRequest, initPaymentCardRequest)
    }
}
