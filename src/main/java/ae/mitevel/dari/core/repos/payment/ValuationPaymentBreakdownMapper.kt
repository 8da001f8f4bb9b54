/*
 * Extracts the breakdown from a remote response. The result must be non-null, or the !! throws
 * NullPointerException.
 */
package ae.mitevel.dari.core.repos.payment

import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.ValuationPaymentBreakdown

internal class ValuationPaymentBreakdownMapper {
    suspend operator fun invoke(response: RemoteResponse<ValuationPaymentBreakdown?>): ValuationPaymentBreakdown {
        return response.result!!
    }
}
