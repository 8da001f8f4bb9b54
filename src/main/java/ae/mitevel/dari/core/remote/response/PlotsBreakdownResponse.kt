/*
 * Response body with two BreakdownDetailsResponse lists, plotBreakdownDetails and
 * commercialBreakdownDetails, each of which may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlotsBreakdownResponse(
    val plotBreakdownDetails: List<BreakdownDetailsResponse>?,
    val commercialBreakdownDetails: List<BreakdownDetailsResponse>?,
)
