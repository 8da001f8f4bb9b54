/*
 * Weekly and yearly volume and value figures for one MarketDataType, with an optional as-of date
 * and a required url.
 */
package ae.mitevel.dari.core.local.entity

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * With this flag Moshi looks up MarketDataJsonAdapter in this package instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class MarketData(
    val marketDataType: MarketDataType,
    val totalVolumeWeekly: Double?,
    val totalValueWeekly: Double?,
    val totalVolumeYearly: Double?,
    val totalValueYearly: Double?,
    val asOfDate: Date?,
    val url: String,
)
