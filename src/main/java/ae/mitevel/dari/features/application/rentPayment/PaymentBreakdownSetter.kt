/*
 * Stores the second element of a pair on the controller as its rent payment breakdown.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.response.RentPaymentBreakdown

internal class PaymentBreakdownSetter(private val controller: RentPaymentController) :
    Function1<Pair<*, *>, Unit> {
    override fun invoke(it: Pair<*, *>) {
        // The safe cast leaves the field null when that element is null or another type.
        controller.paymentBreakDown = it.second as? RentPaymentBreakdown
    }
}
