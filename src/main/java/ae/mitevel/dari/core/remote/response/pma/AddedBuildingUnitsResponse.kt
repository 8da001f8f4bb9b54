/*
 * Holds the unit list of an added building, read from the JSON key units into properties, which is
 * null when absent.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddedBuildingUnitsResponse(
    @Json(name = "units")
    val properties: List<PMAAddPropertyRequestItem>?,
)
