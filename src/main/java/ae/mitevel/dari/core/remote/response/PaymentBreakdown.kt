/*
 * Holds a payment total and its detail lines. getPayment returns the amount of the first line
 * whose type maps to the requested type, or 0.0.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class PaymentBreakdown(
    val totalAmount: Double,
    val paymentGeneralDetailList: List<PaymentGeneralDetail>
)

fun PaymentBreakdown.getPayment(type: PaymentType): Double =
    paymentGeneralDetailList.find { PaymentType.getType(it.type) == type }?.amount ?: 0.0
