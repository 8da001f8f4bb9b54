/*
 * Turns a payment-breakdown result into a result holding the grouped form fields plus three review
 * panels. The controller builds these panels from the user's input and its cached breakdown.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeasePaymentBreakdown
import androidx.arch.core.util.Function

class FetchFieldDataMap(
    private val fieldsGrouped: Map<String, Any?>,
    private val controller: LongLeaseToMusatahaController,
    private val usersInput: Map<String, Any?>,
) : Function<Result<LongLeasePaymentBreakdown>, Result<Map<String, Any?>>> {
    // On success, adds the payment panels built from the cached breakdown to the grouped fields
    override fun apply(input: Result<LongLeasePaymentBreakdown>?): Result<Map<String, Any?>> = when (input) {
        is Result.Success -> {
            // Works on a copy so fieldsGrouped is not changed. A grouped entry with one of the
            // three panel keys is overwritten.
            val map = fieldsGrouped.toMutableMap()
            // The panels read controller.longLeasePaymentBreakdown, not the success data, so they
            // rely on it having been cached beforehand, as FetchPaymentBreakdownMap does.
            map["CONTRACT_DETAILS_PANEL"] = controller.getContractDetailsPanel(usersInput, controller.longLeasePaymentBreakdown)
            map["RENT_DETAILS_PANEL"] = controller.getRentDetailsPanel(controller.longLeasePaymentBreakdown)
            map["OTHER_FEES_PANEL"] = controller.getOtherFeesReviewFields(controller.longLeasePaymentBreakdown)
            Result.success(map)
        }
        is Result.Error -> input.copy()
        is Result.Loading -> Result.Loading
        // A null input throws instead of mapping to a result.
        null -> throw NoWhenBranchMatchedException()
    }
}
