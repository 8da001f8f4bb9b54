/*
 * Request body of two non-null properties, applicationId and buildingRegNumber, serialised by
 * Moshi.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PMAUnitsPerBuildingRequest(
    val applicationId: Long,
    val buildingRegNumber:String
)
