/*
 * Purchase reply whose JSON key "tokenid" maps to paymentRedirectionUrl; both fields are required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPayPurchaseResponse(
    val status: String,
    @Json(name = "tokenid")
    val paymentRedirectionUrl: String
)
