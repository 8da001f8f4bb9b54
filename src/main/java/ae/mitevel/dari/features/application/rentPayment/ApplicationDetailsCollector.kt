/*
 * Wraps a downstream flow collector so that each successful application-details result is saved on
 * the controller before it is passed on.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationDetailsCollector(
    private val collector: FlowCollector<Result<RentPaymentApplicationDetailsResponse>>,
    private val controller: RentPaymentController
) :
    FlowCollector<Result<RentPaymentApplicationDetailsResponse>> {
    override suspend fun emit(value: Result<RentPaymentApplicationDetailsResponse>) {
        if (value is Result.Success) {
            controller.applicationDetails = value.data
        }
        // The store happens first, so code downstream that reacts to a success already sees
        // controller.applicationDetails updated; results that are not Result.Success pass through
        // untouched.
        collector.emit(value)
    }
}
