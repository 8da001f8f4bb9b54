/*
 * Sends the service and init-payment requests given at construction to the repository's wallet
 * payment call and returns its Result unchanged. Unlike the card path, the response body here is a
 * plain String rather than a structured payment response.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.InitPaymentRequest
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal class PayServiceWithWalletFetcher(
    private val repo: PaymentRepoImpl,
    private val paymentServiceRequest: PaymentServiceRequest,
    private val initPaymentCardRequest: InitPaymentRequest
) {
    suspend operator fun invoke(): Result<RemoteResponse<String>> {
        return repo.paymentRemote.payServiceWithWallet(paymentServiceRequest, initPaymentCardRequest)
    }
}
