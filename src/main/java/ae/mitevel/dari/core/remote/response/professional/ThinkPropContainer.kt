/*
 * Holds the top-level professional certificate response, read from JSON by
 * ThinkPropContainerJsonAdapter; each property defaults to null.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThinkPropContainer(
    val code: Int? = null,
    val responseMessage: String? = null,
    val data: List<ThinkPropDetails>? = null
)
