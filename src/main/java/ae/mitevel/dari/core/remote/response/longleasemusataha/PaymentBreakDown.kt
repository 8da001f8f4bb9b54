/*
 * Holds nullable payment amounts and three PaymentBreakDownItem parts, and derives two totals from
 * them whenever an instance is created.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentBreakDown(
    val after: PaymentBreakDownItem?,
    val annualAmount: Double?,
    val before: PaymentBreakDownItem?,
    val due: PaymentBreakDownItem?,
    val registrationPercentage: Double?,
    val registrationTotalAmount: Double?,
    val totalAmount: Double?,
    val totalRentAmountToBePaid: Double?,
    val totalVatToBePaid: Double?,
    val dariRegAmount: Double?,
    val vatOnRegistration: Double?,
    val totalDariAmount: Double?,
) : Parcelable {
    /**
     * Properties in the class body are outside the primary constructor, so they are neither
     * parcelled nor compared by equals. For example, rent 1000.0, registration 40.0 and Dari 25.0
     * give 1065.0, and a null rent gives null whatever the other values hold.
     */
    val totalToBePaidWithRegistrationAmountAndDariFee: Double? =
        if (totalRentAmountToBePaid != null) {
            totalRentAmountToBePaid + (registrationTotalAmount ?: 0.0) + (totalDariAmount ?: 0.0)
        } else {
            null
        }

    /**
     * This applies the same rule without the Dari amount, so the example above gives 1040.0.
     */
    val totalToBePaidWithRegistrationAmount: Double? =
        if (totalRentAmountToBePaid != null) {
            totalRentAmountToBePaid + (registrationTotalAmount ?: 0.0)
        } else {
            null
        }
}
