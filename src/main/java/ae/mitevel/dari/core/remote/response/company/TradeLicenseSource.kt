/*
 * Holds a trade license source: a required numeric id plus two optional names.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TradeLicenseSource(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?
)
