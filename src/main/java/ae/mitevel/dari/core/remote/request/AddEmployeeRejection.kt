/*
 * Holds a rejection reason, which is read and written under the JSON key notes.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEmployeeRejection(
    @Json(name = "notes") val reason: String?
)
