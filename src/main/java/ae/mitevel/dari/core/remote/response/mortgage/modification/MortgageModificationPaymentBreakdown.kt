/*
 * Holds an optional charge list, a total and extra info, each defaulting to null.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageModificationPaymentBreakdown(
    val chargesList: List<ChargeDetails>? = null,
    val total: Double? = null,
    val miscInfo: MiscInfo? = null
)
