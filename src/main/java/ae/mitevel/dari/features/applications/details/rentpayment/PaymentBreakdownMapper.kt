/*
 * Passes a payment breakdown result through unchanged, and stores the data of a successful result
 * on the controller as paymentBreakDown.
 */
package ae.mitevel.dari.features.applications.details.rentpayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PaymentBreakdown
import androidx.arch.core.util.Function

@Suppress("UNCHECKED_CAST")
class PaymentBreakdownMapper<I, O>(private val controller: RentPaymentApplicationDetailsController):
    Function<Result<PaymentBreakdown>, Result<PaymentBreakdown>> {
    override fun apply(input: Result<PaymentBreakdown>): Result<PaymentBreakdown> {
        // Error and Loading results leave any earlier stored breakdown in place.
        if (input is Result.Success)
            controller.paymentBreakDown = input.data
        return input
    }
}
