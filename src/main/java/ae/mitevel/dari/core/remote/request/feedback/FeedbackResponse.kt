/*
 * Holds one required sessionId string, read and written by its adapter.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    val sessionId :String
)
