/*
 * Holds one permission entry read from JSON. It maps the service id and names onto
 * permission-named properties, and only the Arabic name may be null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionResponseItem(
    @Json(name = "serviceId") val permissionId: Long,
    @Json(name = "serviceNameEn") val permissionNameEn: String,
    @Json(name = "serviceNameAr") val permissionNameAr: String?,
)
