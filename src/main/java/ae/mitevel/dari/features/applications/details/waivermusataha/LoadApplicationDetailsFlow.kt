/*
 * Wraps an upstream flow so that collecting it routes every value through
 * LoadApplicationDetailsCollector, which updates the controller before forwarding to the real
 * collector.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.commons.ui.model.TaskUI
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadApplicationDetailsFlow(
    private val upstream: Flow<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>>,
    private val controller: WaiverMusatahaDetailsController,
    private val applicationWorkflow: List<ApplicationHistoryStep>?,
    private val taskUI: TaskUI?
) : Flow<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>> {
    /**
     * A fresh collector is built on each collect and the upstream is collected again each time, so
     * controller updates repeat per collection.
     */
    override suspend fun collect(collector: FlowCollector<Result<WaiverMusatahaApplicationAndPropertyDetailsAndDocuments>>) {
        upstream.collect(
            LoadApplicationDetailsCollector(
                collector,
                controller,
                applicationWorkflow,
                taskUI
            )
        )
    }
}
