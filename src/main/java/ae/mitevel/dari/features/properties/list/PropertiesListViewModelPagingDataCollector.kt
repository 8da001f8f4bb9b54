/*
 * Lets a collector of UI Property paging data take in PropertyEntity paging data. Each value is
 * mapped through PagingDataToUiMapper built with the view model. The source and total count are
 * passed through unchanged.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import kotlinx.coroutines.flow.FlowCollector

internal class PropertiesListViewModelPagingDataCollector(
    private val collector: FlowCollector<PagingDataWithSource<Property>>,
    private val viewModel: PropertiesListViewModel,
) : FlowCollector<PagingDataWithSource<PropertyEntity>> {
    override suspend fun emit(value: PagingDataWithSource<PropertyEntity>) {
        // A new mapper is created for every emitted value.
        collector.emit(
            PagingDataWithSource(
                PagingDataToUiMapper(viewModel)(value.pagingData),
                value.source,
                value.totalCount,
            ),
        )
    }
}
