/*
 * Holds one service permission parsed from JSON: serviceId is required, while both names and the
 * step list may be null or absent.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionResponse(
    @Json(name = "serviceId")
    val id: Long,
    @Json(name = "serviceNameAr")
    val nameAr: String?,
    @Json(name = "serviceNameEn")
    val nameEn: String?,
    @Json(name = "stepPermissionList")
    val stepPermissionList: List<StepPermission>?
)
