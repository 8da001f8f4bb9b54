/*
 * Holds a payment breakdown read from JSON; every amount is nullable, so absent or null keys
 * become null, and four properties use names that differ from their JSON keys.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaRegistrationPaymentBreakdown(
    @Json(name = "totalAmount")
    val totalAmount: Double?,

    @Json(name = "totalDmtAmount")
    val totalDmtAmountWithVat: Double?,

    @Json(name = "totalDariAmount")
    val totalDariAmountWithVat: Double?,

    @Json(name = "dariAmount")
    val dariFee: Double?,

    @Json(name = "vatCharges")
    val dariVatCharges: Double?,
)
