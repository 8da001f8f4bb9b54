/*
 * Moshi-generated JSON request body carrying only an integer market data type.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketDataRequest(
    val marketDataType: Int
)
