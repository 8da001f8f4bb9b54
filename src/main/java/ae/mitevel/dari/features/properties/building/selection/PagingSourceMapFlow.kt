/*
 * Wraps an upstream paging flow so that, on each collect, its emissions pass through
 * PagingSourceMapCollector and the receiver gets mapped paging data.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagingSourceMapFlow(
    private val upstream: Flow<PagingDataWithSource<Property>>,
    private val viewModel: BuildingUnitSelectionViewModel,
) : Flow<PagingDataWithSource<Property>> {
    override suspend fun collect(collector: FlowCollector<PagingDataWithSource<Property>>) {
        // The upstream is collected only when this flow is collected, and it runs in the
        // collector's coroutine.
        upstream.collect(
            PagingSourceMapCollector(
                downstream = collector,
                viewModel = viewModel,
            ),
        )
    }
}
