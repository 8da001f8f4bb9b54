/*
 * Payment start request carrying success and error redirect URLs, sent under the JSON keys
 * responseURL and errorURL.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitPaymentRequest(
    @Json(name = "responseURL") val successRedirectionUrl: String,
    @Json(name = "errorURL") val errorRedirectionUrl: String,
)
