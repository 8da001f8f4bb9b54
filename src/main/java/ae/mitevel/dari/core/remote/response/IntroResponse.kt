package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the list of intro pages, read from the JSON key named title.
 */
@JsonClass(generateAdapter = true)
data class IntroResponse(
    @Json(name = "title")
    val pages:List<IntroPageResponse>
)
