package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A property's valuation; the JSON key is "valuationValue".
 */
@JsonClass(generateAdapter = true)
data class PropertyValuationResponse(
    @Json(name = "valuationValue")
    val value: Double
)
