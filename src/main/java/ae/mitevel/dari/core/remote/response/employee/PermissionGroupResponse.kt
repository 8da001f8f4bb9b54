/*
 * Moshi model of a group with a required Long id and nullable names and permission list.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionGroupResponse(
    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
    val permissions: List<PermissionResponse>?,
)
