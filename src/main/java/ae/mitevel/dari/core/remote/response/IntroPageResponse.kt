/*
 * Moshi-mapped intro page content with required title, desc and imageUrl strings.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroPageResponse(
    val title: String,
    val desc: String,
    val imageUrl: String
)
