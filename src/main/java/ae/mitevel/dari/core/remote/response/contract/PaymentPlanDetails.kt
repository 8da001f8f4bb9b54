/*
 * Carries a payment amount, a date and a first-payment flag; each is nullable, so an absent value
 * stays null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PaymentPlanDetails(
    val paymentAmount: Double?,
    val paymentDate: Date?,
    val isFirstPayment: Boolean?
)
