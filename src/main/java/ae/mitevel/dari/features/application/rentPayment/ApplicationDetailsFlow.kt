/*
 * Decorates an application-details flow so that collecting it also keeps the controller's stored
 * details in step with each successful emission.
 */
package ae.mitevel.dari.features.application.rentPayment

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationDetailsFlow(
    private val flow: Flow<Result<RentPaymentApplicationDetailsResponse>>,
    private val controller: RentPaymentController
) : Flow<Result<RentPaymentApplicationDetailsResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<RentPaymentApplicationDetailsResponse>>) {
        // Each collect call wraps the caller's own collector in a fresh
        // ApplicationDetailsCollector, so every collector updates the same controller field.
        flow.collect(
            ApplicationDetailsCollector(collector, controller)
        )
    }
}
