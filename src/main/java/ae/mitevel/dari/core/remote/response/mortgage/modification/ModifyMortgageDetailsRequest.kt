/*
 * Nine required, non-null request fields with no defaults, so every field, including both dates as
 * strings, must be supplied when the request is built.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ModifyMortgageDetailsRequest(
    val applicationId: Long,
    val mortgageAmount: Double,
    val endDate: String,
    val mortgageTypeId: Long,
    val bankSignatoryId: Long,
    val valuatorProfessionId: Long,
    val changeTerms: Boolean,
    val consentTypeSwap: Boolean,
    val startDate: String,
)
