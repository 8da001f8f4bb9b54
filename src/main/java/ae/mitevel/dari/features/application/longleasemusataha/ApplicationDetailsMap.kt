/*
 * Wraps a flow of application-details results. Each collection sends every emission through a
 * collector that stores successes on the controller before the downstream collector gets them.
 */
package ae.mitevel.dari.features.application.longleasemusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplicationDetailsMap(val srcFlow: Flow<Result<LongLeaseMusatahaApplicationDetailsResponse>>, val controller: LongLeaseToMusatahaController) :
    Flow<Result<LongLeaseMusatahaApplicationDetailsResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<LongLeaseMusatahaApplicationDetailsResponse>>) {
        // Each collect call builds a fresh collector and collects the source again. The controller
        // keeps whatever the most recent collection emitted as a success.
        srcFlow.collect(ApplicationDetailsMapCollector(collector, controller))
    }
}
