/*
 * One payment detail entry in which amount and three strings are required and only paymentType has
 * a default (null).
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentGeneralDetail(
    val applicationTypeForPayment: String?,
    val targetType: String,
    val type: String,
    val amount: Double,
    val name: String,
    val paymentType: String? = null,
)
