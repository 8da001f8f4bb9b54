/*
 * Request body with a required applicationId and a happinessMeter flag that defaults to true.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFeedbackSystemRequest(
    val applicationId: Long,
    val happinessMeter: Boolean = true
)
