/*
 * Carries the request body for JSON; applicationId must always be present and non-null, while
 * userId, companyId, email and mobile may be null.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMusatehRequest(
    @Json(name = "applicationId") val applicationId: Long,
    @Json(name = "userId") val userId: Long?,
    @Json(name = "companyId") val companyId: Long?,
    @Json(name = "email") val email: String?,
    @Json(name = "mobile") val mobile: String?
)
