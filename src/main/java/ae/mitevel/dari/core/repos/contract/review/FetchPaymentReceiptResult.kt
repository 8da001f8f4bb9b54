/*
 * Wraps the first receipt from the response, or null when the result is null or empty.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse

internal fun fetchPaymentReceiptResult(
    response: RemoteResponse<List<DocumentUploadResponse>>
): PaymentReceiptWrapper {
    return PaymentReceiptWrapper(response.result?.firstOrNull())
}
