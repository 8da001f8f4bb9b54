/*
 * Holds the nullable list of GovEntity read from the JSON key "data".
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchGovEntitiesResponse(
    @Json(name = "data")
    val entities: List<GovEntity>?,
)
