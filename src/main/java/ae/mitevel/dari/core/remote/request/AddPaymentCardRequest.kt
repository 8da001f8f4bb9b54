/*
 * Required card details for adding a payment card, written under snake_case keys by its adapter.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentCardRequest(
    val holderName: String,
    val cardNumber: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String,
)
