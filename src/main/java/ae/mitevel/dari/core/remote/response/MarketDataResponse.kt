/*
 * Holds market totals for sales and mortgages with an as-of date; only term must be present and
 * non-null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class MarketDataResponse(
    val totalSaleVolume: Double?,
    val totalSaleValue: Double?,
    val totalMortgageVolume: Double?,
    val totalMortgageValue: Double?,
    val asOfDate: Date?,
    val term: String
)
