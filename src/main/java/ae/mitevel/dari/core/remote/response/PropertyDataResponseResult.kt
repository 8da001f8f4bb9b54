/*
 * Pairs an optional list of PropertyDataResponse entries with an optional total count.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PropertyDataResponseResult(
    val properties: List<PropertyDataResponse>?,
    val totalCount: Int?
)
