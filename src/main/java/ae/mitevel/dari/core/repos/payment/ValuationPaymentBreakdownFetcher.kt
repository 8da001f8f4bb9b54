/*
 * Fetches the valuation certificate payment breakdown for the one application ID fixed at
 * construction. The call goes through the repository's payment remote, and the wrapped Result
 * comes back unchanged.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown

internal class ValuationPaymentBreakdownFetcher(
    private val repo: PaymentRepoImpl,
    private val applicationID: Long
) {
    suspend operator fun invoke(): Result<RemoteResponse<ValuationPaymentBreakdown>> {
        return repo.paymentRemote.getValuationCertificatePaymentBreakdown(applicationID)
    }
}
