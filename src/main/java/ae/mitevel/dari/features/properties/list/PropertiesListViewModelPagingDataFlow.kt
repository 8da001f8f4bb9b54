/*
 * Presents the entity paging flow as a flow of UI Property paging data. Nothing runs until collect
 * is called, and each collect subscribes to the upstream flow again through its own mapping
 * collector.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PropertiesListViewModelPagingDataFlow(
    private val flow: Flow<PagingDataWithSource<PropertyEntity>>,
    private val viewModel: PropertiesListViewModel,
) : Flow<PagingDataWithSource<Property>> {
    override suspend fun collect(collector: FlowCollector<PagingDataWithSource<Property>>) {
        flow.collect(PropertiesListViewModelPagingDataCollector(collector, viewModel))
    }
}
