/*
 * Holds an optional paidBy string and two optional ChargeItem breakdowns, charges and dariCharges,
 * all null by default.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeeDetails(
    val paidBy: String? = null,
    val charges: ChargeItem? = null,
    val dariCharges: ChargeItem? = null,
)
