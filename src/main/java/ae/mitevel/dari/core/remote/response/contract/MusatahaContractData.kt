/*
 * Holds a list of Musataha contracts and a total count, read from "musatahaContracts".
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusatahaContractData(
    val totalCount: Int?,
    @Json(name = "musatahaContracts")
    val contracts: List<MusatahaContractResponse>?
)
