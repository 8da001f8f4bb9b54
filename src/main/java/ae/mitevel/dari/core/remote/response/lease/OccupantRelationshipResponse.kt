/*
 * Holds a relationship entry: a required Long id plus optional nameAr and nameEn strings.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OccupantRelationshipResponse(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?
) {
    companion object
}
