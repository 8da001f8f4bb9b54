/*
 * Pairs a required plot number with an optional list of OnwaniAddress entries.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlotOnwaniAddress(
    @Json(name = "plotId")
    val plotID: Long,
    @Json(name = "onwaniAddressList")
    val onwaniAddressList: List<OnwaniAddress>?
)
