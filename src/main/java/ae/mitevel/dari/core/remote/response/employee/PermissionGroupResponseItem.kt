/*
 * Parcelable Moshi model of one permission group. The keys groupId, groupNameEn, groupNameAr and
 * permissionList map to the renamed properties. The id and both names are non-null; only the
 * permission list may be null.
 */
package ae.mitevel.dari.core.remote.response.employee

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PermissionGroupResponseItem(
    @Json(name = "groupId") val permissionGroupId: Long,
    @Json(name = "groupNameEn") val permissionGroupNameEn: String,
    @Json(name = "groupNameAr") val permissionGroupNameAr: String,
    @Json(name = "permissionList") val permissions: List<PermissionResponseItem>?,
) : Parcelable
