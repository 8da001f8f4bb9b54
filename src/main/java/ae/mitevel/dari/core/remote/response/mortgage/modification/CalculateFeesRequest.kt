/*
 * Wraps one optional ModifyMortgageCalculateRequest, null by default, for JSON conversion through
 * Moshi.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateFeesRequest(
    val modifyMortgage: ModifyMortgageCalculateRequest? = null,
)
