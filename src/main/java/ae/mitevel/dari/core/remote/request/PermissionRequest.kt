/*
 * Holds a permission's numeric id and optional Arabic and English names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionRequest(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?
)
