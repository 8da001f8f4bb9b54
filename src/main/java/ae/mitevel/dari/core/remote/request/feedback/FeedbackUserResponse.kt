/*
 * Holds a map of keyed selections and a required comment string.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackUserResponse(
    val hashMap: Map<String, FeedbackSelected>,
    val comment: String,
)
