/*
 * Holds one waiver payment breakdown: totalAmount and the two dmt figures may be null, while the
 * three Dari fee amounts are required.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WaiverMusatahaPaymentBreakdown(
    val totalAmount: Double?,
    val dmtAmount: Double?,
    val dmtChargePercentage: Double?,
    val totalDariFeeWithVat: Double,
    val dariFee: Double,
    val dariFeeVat: Double
)
