/*
 * Forwards every property-list result downstream, first storing the successful ones on the
 * controller.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.FlowCollector

class ApplicationPropertiesMapper(
    private val upstreamCollector: FlowCollector<Result<List<ApplicationProperty>>>,
    private val controller: MortgageModificationDetailsController,
) : FlowCollector<Result<List<ApplicationProperty>>> {
    override suspend fun emit(value: Result<List<ApplicationProperty>>) {
        // Only successes replace controller.properties; any other result keeps the previous list
        // and is still emitted.
        if (value is Result.Success) {
            // Keep only properties not flagged as deleted
            controller.properties = value.data.filter { it.isDeleted != true }
        }
        // Downstream gets the unfiltered list, but the controller is already updated when it
        // arrives.
        upstreamCollector.emit(value)
    }
}
