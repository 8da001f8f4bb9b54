/*
 * Wraps an upstream flow of property-list results so that collecting it also updates the
 * controller's property list.
 */
package ae.mitevel.dari.features.applications.details.mortagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ApplicationPropertiesFlow(
    private val upstream: Flow<Result<List<ApplicationProperty>>>,
    val controller: MortgageModificationDetailsController
) : Flow<Result<List<ApplicationProperty>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<ApplicationProperty>>>) {
        // Each collect call builds a fresh mapper, so nothing carries over between collections,
        // and non-success results pass through unchanged.
        return upstream.collect(ApplicationPropertiesMapper(collector, controller))
    }
}
