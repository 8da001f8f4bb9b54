/*
 * Pairs an advance flag, false by default, with an EmbeddedData value.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackInitRequest(
    val advance: Boolean = false,
    val embeddedData: EmbeddedData,
)
