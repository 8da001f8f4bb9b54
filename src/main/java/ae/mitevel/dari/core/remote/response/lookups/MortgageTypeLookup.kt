/*
 * Mortgage type with a required id and optional Arabic and English names.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageTypeLookup(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
)
