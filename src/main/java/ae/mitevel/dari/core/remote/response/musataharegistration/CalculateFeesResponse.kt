/*
 * Holds fee amounts decoded from JSON; every field is a nullable Double, so a key that is absent
 * or null yields null instead of an error.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateFeesResponse(
    @Json(name = "dariAmount") val dariAmount: Double?,
    @Json(name = "totalAmount") val totalAmount: Double?,
    @Json(name = "totalDariAmount") val totalDariAmount: Double?,
    @Json(name = "totalDmtAmount") val totalDmtAmount: Double?,
    @Json(name = "vatCharges") val vatCharges: Double?
)
