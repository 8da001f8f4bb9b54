/*
 * Holds a selected flag that defaults to true when the key is omitted.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackSelected(
    val selected: Boolean = true
)
