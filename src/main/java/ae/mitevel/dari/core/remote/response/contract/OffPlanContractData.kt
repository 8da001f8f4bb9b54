/*
 * One page of off-plan contracts plus a total count; the JSON key offplanContracts fills
 * contracts.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffPlanContractData(
    val totalCount: Int?,
    @Json(name = "offplanContracts") val contracts: List<OffPlanContractResponse>?
)
