/*
 * Optional inputs for a mortgage calculation. Every property defaults to null, so an empty JSON
 * object yields an all-null instance.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ModifyMortgageCalculateRequest(
    val mortgageAmount: Double? = null,
    val endDate: String? = null,
    val mortgageTypeId: Long? = null,
    val changeTerms: Boolean? = null,
    val startDate: String? = null,
)
