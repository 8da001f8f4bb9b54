/*
 * Holds a step id with two optional names, read from the same stepId, stepNameA and stepNameE keys
 * that PermissionStepResponseItem uses.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StepPermission(
    @Json(name = "stepId") val id: Long,
    @Json(name = "stepNameA") val nameAr: String?,
    @Json(name = "stepNameE") val nameEn: String?,
)
