/*
 * Pairs an advance flag, true by default, with a FeedbackUserResponse.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackPostRequest(
    val advance: Boolean = true,
    val responses: FeedbackUserResponse,
)
