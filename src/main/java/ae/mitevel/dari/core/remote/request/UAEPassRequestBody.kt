/*
 * Holds two required strings, with uaePassAuthToken serialized under the JSON name authToken.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UAEPassRequestBody(
    @field:Json(name = "authToken") val uaePassAuthToken: String,
    @field:Json(name = "mobileForTest") val mobileForTest: String
)
