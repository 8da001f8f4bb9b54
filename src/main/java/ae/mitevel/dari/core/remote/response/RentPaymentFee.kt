/*
 * Holds rent payment fee figures. Every property is nullable, so a response may omit any of them.
 * RentPaymentFeeJsonAdapter reads and writes this class.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentPaymentFee constructor(
    val dariFee: DariFee?,
    val totalAmountToBePaid: Double?,
    val annualAmount: Double?,
    val paymentYears: Int?,
    val paymentMonths: Int?,
    val paymentDays: Int?,
    val before2019: DariFee?,
    val after2019: DariFee?,
    val due: DariFee?,
    val totalRentAmountToBePaid: Double?,
    val totalVatToBePaid: Double?,
    val totalDariAmount: Double?
)
