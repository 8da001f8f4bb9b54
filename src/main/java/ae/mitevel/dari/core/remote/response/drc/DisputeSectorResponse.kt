/*
 * Holds a sector with a required id and nullable names and disputeTypeId.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeSectorResponse(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
    val disputeTypeId: Long?
)
