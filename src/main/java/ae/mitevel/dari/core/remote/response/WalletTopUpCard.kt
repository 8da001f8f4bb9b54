/*
 * Card details for a top-up: JSON last4 maps to last4Digits and brand maps to scheme, and both are
 * required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTopUpCard(
    @Json(name = "last4")
    val last4Digits: String,
    @Json(name = "brand")
    val scheme: String,
)
