package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Open, so it can be subclassed. Both properties are required in the JSON.
 */
@JsonClass(generateAdapter = true)
open class PaymentBreakdown(
    val totalAmount: Double,
    val paymentGeneralDetailList: List<PaymentGeneralDetail>
)
