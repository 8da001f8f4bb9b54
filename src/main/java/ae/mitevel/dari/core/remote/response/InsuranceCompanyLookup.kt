/*
 * Moshi-mapped lookup entry with a required Long id and two optional name strings.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCompanyLookup(
    val id: Long,
    val nameEn: String?,
    val nameAr: String?
)
