/*
 * Carries one nullable text, which is stored in JSON under the key notes rather than reason.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffPlanRejectionReason(
    @Json(name = "notes")
    val reason: String?
)
