/*
 * Pass-through mapping for payment-breakdown results that stores each successful breakdown on the
 * controller, where FetchFieldDataMap later reads it.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import androidx.arch.core.util.Function

class FetchPaymentBreakdownMap(val controller: LongLeaseToMusatahaController) :
    Function<Result<LongLeasePaymentBreakdown>, Result<LongLeasePaymentBreakdown>> {
    override fun apply(input: Result<LongLeasePaymentBreakdown>?): Result<LongLeasePaymentBreakdown>? {
        val res = input
        if (res is Result.Success) {
            controller.longLeasePaymentBreakdown = res.data
        }
        // The same result object is returned, and a null input comes back as null.
        return res
    }
}
