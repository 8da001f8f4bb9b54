/*
 * Describes a permission group whose Kotlin names differ from the JSON keys through @Json. The id
 * and the three strings are required, and the permission list may be null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionGroupResponseItem(
    @Json(name = "groupId")
    val id: Long,
    val groupConst: String,
    @Json(name = "groupNameEn")
    val permissionGroupNameEn: String,
    @Json(name = "groupNameAr")
    val permissionGroupNameAr: String,
    @Json(name = "permissionList")
    val permissions: List<PermissionResponseItem>?,
)
