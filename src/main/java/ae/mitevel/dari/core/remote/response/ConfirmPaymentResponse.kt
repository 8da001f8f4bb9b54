/*
 * Holds payment confirmation amounts, both required; Moshi generates its adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentResponse(val amount: Double, val totalAmount: Double)
