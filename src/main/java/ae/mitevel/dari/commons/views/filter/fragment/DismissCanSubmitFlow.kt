/*
 * Passes dismiss actions on only while the view model's current state reports that it cannot
 * submit, by collecting upstream through a DismissCanSubmitCollector.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissCanSubmitFlow(
    private val upstream: Flow<FilterAction.ApplyFilterOnDismiss>,
    private val viewModel: FiltersViewModel
) : Flow<FilterAction.ApplyFilterOnDismiss> {
    override suspend fun collect(collector: FlowCollector<FilterAction.ApplyFilterOnDismiss>) {
        // The state is read at each emission, so a canSubmit change between dismissals changes
        // which ones get through.
        upstream.collect(
            collector = DismissCanSubmitCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
