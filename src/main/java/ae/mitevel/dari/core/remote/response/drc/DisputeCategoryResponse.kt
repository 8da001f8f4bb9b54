/*
 * Holds a dispute category; only id is non-null, while the names and sector are optional.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeCategoryResponse(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
    val sectorId: Long?,
)
