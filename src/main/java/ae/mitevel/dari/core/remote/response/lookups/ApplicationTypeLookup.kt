/*
 * Holds one application type code with optional Arabic and English display names.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationTypeLookup(
    val applicationType: String,
    val nameAr: String?,
    val nameEn: String?,
)
