/*
 * Moshi-mapped wrapper holding a single required ResourceIntent for the landing response.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeLandingResponse(
    val resourceIntent: ResourceIntent
)
