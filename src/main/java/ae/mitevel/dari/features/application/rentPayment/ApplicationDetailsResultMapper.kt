/*
 * Untyped mapping function that casts its input to a nullable application-details Result.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

import androidx.arch.core.util.Function

internal class ApplicationDetailsResultMapper :
    Function<Any?, Any?> {
    /**
     * Null passes through; a value that is not a Result throws ClassCastException.
     */
    override fun apply(input: Any?): Any? =
        input as Result<RentPaymentApplicationDetailsResponse>?
}
