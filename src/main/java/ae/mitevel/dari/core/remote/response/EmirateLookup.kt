/*
 * Emirate entry with a required id and optional English and Arabic names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmirateLookup(
    val id: Long,
    val nameEn: String?,
    val nameAr: String?,
)
