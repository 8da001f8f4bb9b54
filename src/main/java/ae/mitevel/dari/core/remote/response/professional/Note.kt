/*
 * Pairs an application id with note text; both are required.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Note(
    val applicationId: Long,
    val notes: String
)
