/*
 * Combines a plot number with one address's id and its optional ar and en strings. The JSON keys
 * match those of PlotOnwaniAddress and OnwaniAddress.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlotOnwaniAddressRequest(
    @Json(name = "plotId")
    val plotID: Long,
    @Json(name = "onwaniAddressGuid")
    val id: String,
    @Json(name = "onwaniAddressAr")
    val ar: String?,
    @Json(name = "onwaniAddressEn")
    val en: String?
)
