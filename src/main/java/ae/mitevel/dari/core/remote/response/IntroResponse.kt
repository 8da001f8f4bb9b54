package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated IntroResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class IntroResponse(
    val pages:List<IntroPageResponse>
)
