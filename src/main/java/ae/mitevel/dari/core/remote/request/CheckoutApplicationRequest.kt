/*
 * Both properties are nullable but have no defaults, so callers must pass each one, possibly as
 * null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutApplicationRequest(
    @Json(name = "applicationId")
    val applicationId: Long?,
    @Json(name = "applicationType")
    val applicationType: String?,
)
