/*
 * Holds a fee breakdown where every amount is a nullable Double, so missing keys become null.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageReleasePaymentBreakDown(
    val total: Double?,
    val dmtAmount: Double?,
    val feePercentage: Double?,
    val totalDariFeeWithVat: Double?,
    val dariFee: Double?,
    val dariFeeVat: Double?,
)
