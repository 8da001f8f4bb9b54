/*
 * Holds one optional uploaded document as a receipt, null when omitted.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

data class PaymentReceiptWrapper(
    val receipt: DocumentUploadResponse? = null
)
