package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * vatCharges may be absent or null; the other two fields are required.
 */
@JsonClass(generateAdapter = true)
data class PaymentBreakdownResponse(
    val vatCharges: Double?,
    val totalAmount: Double,
    val paymentGeneralDetailList: List<PaymentGeneralDetail>,
)
