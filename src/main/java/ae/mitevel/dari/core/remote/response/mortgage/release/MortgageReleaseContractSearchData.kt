/*
 * One page of mortgage release search results, read by Moshi.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The results arrive under the JSON key properties, and either field may be null.
 */
@JsonClass(generateAdapter = true)
data class MortgageReleaseContractSearchData(
    @Json(name = "properties")
    val contracts: List<SearchMortgageReleaseDetails>?,
    val totalCount: Int?,
)
