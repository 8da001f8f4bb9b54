/*
 * Holds the payment breakdown amounts, all optional; @Json names map the wire keys
 * dmtChargePercentage, totalDariAmount, dariAmount and vatCharges to differently named properties.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageApplicationPaymentBreakDown(
    val totalAmount: Double?,
    val dmtAmount: Double?,
    @Json(name = "dmtChargePercentage")
    val feePercentage: Double?,
    @Json(name = "totalDariAmount")
    val totalDariFeeWithVat: Double?,
    @Json(name = "dariAmount")
    val dariFee: Double?,
    @Json(name = "vatCharges")
    val dariFeeVat: Double?,
)
