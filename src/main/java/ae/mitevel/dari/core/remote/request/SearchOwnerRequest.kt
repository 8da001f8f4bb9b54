/*
 * Single-field request body whose eid property is sent under the JSON key idn.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchOwnerRequest(
    @Json(name = "idn") val eid: String
)
