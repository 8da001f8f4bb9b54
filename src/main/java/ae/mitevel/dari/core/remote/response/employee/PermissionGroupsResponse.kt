/*
 * Wraps the groupPermissions array of a response; a missing or null array leaves groups null.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionGroupsResponse(
    @Json(name = "groupPermissions")
    val groups: List<PermissionGroupResponse>?
)
