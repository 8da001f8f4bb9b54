package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import kotlinx.coroutines.flow.FlowCollector

internal class PropertiesListViewModelPagingDataCollector(
    private val collector: FlowCollector<PagingDataWithSource<Property>>,
    private val viewModel: PropertiesListViewModel,
) : FlowCollector<PagingDataWithSource<Property>> {
    override suspend fun emit(value: PagingDataWithSource<Property>) {
        // Only pagingData is transformed; source and totalCount are copied from the upstream value
        // unchanged.
        collector.emit(
            PagingDataWithSource(
                PagingDataTransform(viewModel)(value.pagingData),
                value.source,
                value.totalCount,
            ),
        )
    }
}
