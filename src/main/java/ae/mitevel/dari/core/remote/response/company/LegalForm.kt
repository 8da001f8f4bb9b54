/*
 * Holds a required Long id and two nullable names, nameAr and nameEn.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalForm(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
)
