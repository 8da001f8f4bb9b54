/*
 * Parcelable service permission read from the same keys as PermissionResponse, but here
 * serviceNameEn must be present and non-null; stepPermissionList uses its property name as the
 * JSON key.
 */
package ae.mitevel.dari.core.remote.response.employee

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PermissionResponseItem(
    @Json(name = "serviceId")
    val permissionId: Long,
    @Json(name = "serviceNameEn")
    val permissionNameEn: String,
    @Json(name = "serviceNameAr")
    val permissionNameAr: String?,
    val stepPermissionList: List<PermissionStepResponseItem>?,
): Parcelable
