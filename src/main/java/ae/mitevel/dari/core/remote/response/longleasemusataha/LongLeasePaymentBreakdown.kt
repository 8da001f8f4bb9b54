/*
 * Holds the nullable amounts, percentages and VAT totals of a long-lease payment, with three
 * LongLeaseBreakDown parts for due, before and after, for Moshi to read and write as JSON.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LongLeasePaymentBreakdown(
    val annualAmount: Double?,
    val totalAmount: Double?,
    val registrationPercentage: Double?,
    val registrationTotalAmount: Double?,
    val due: LongLeaseBreakDown?,
    val before: LongLeaseBreakDown?,
    val after: LongLeaseBreakDown?,
    val totalRentAmountToBePaid: Double?,
    val totalVatToBePaid: Double?,
    val dariRegAmount: Double?,
    val vatOnRegistration: Double?,
    val totalDariAmount: Double?
)
