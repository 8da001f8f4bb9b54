/*
 * Checks whether a payment breakdown is a rent payment breakdown, then throws.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import ae.mitevel.dari.core.remote.response.RentPaymentBreakdown

internal class PaymentStructureBreakdownCheck :
    Function1<PaymentBreakdown, Unit> {
    // Ends in a NullPointerException for every breakdown
    override fun invoke(it: PaymentBreakdown): Nothing {
        if (it is RentPaymentBreakdown) {
            val breakdown: RentPaymentBreakdown = it
        }
        throw NullPointerException()
    }
}
