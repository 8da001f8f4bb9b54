/*
 * Parcelable Moshi model holding the list read from the groupPermissions key; the list may be
 * null.
 */
package ae.mitevel.dari.core.remote.response.employee

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PermissionGroupContainer(
    @Json(name = "groupPermissions") val permissionGroups: List<PermissionGroupResponseItem>?,
) : Parcelable
