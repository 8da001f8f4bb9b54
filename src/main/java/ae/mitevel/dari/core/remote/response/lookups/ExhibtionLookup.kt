/*
 * Exhibition id and English and Arabic names, all nullable when absent from JSON.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExhibtionLookup(
    val id: Long?,
    val exhibitionNameEn: String?,
    val exhibitionNameAr: String?,
)
