/*
 * Holds the rejection text, which is read from and written to the JSON key notes.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectionReason(
    @Json(name = "notes") val reason: String?,
)
