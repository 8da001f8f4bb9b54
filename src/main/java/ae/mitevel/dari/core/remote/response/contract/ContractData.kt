/*
 * Holds one page of contracts and a total count, read from the JSON keys recordsTotal and
 * responseDTO.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractData(
    @Json(name = "recordsTotal")
    val totalCount: Int?,
    @Json(name = "responseDTO")
    val contracts: List<ContractResponse>?
)
