/*
 * Holds a nullable list of added properties and a nullable totalCount, read by a Moshi-generated
 * adapter from the keys properties and totalCount.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddedBuildingsResponse(
    @Json(name = "properties")
    val properties: List<PMAAddPropertyRequestItem>?,
    @Json(name = "totalCount")
    val totalCount: Int?,
)
