/*
 * Sits between a source of application-details results and the downstream collector, writing into
 * the controller's applicationDetails before handing each value on unchanged.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

// Caches successful application details on the controller and passes every result on
class ApplicationDetailsMapCollector(val downlineFlow: FlowCollector<Result<LongLeaseMusatahaApplicationDetailsResponse>>, val controller: LongLeaseToMusatahaController) :
    FlowCollector<Result<LongLeaseMusatahaApplicationDetailsResponse>> {
    override suspend fun emit(value: Result<LongLeaseMusatahaApplicationDetailsResponse>) {
        // Error and Loading results leave the previously cached details as they were.
        if (value is Result.Success) {
            controller.applicationDetails = value.data
        }
        // The write happens before forwarding, so downstream code reacting to a success can
        // already read the new controller.applicationDetails.
        downlineFlow.emit(value)
    }
}
