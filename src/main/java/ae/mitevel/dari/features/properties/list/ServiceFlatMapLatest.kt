/*
 * Turns the view model's filter stream into paging data: collect stores the service on the view
 * model first, then maps each filter set to a paging flow and forwards it to the collector.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

class ServiceFlatMapLatest(private val viewModel: PropertiesListViewModel) {
    // Stores the service, then forwards the paging data of the latest applied filters.
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect(
        collector: FlowCollector<PagingDataWithSource<Property>>,
        service: Service,
        onStartAction: suspend FlowCollector<PropertyFiltersData>.() -> Unit,
        pagingForFilters: suspend (PropertyFiltersData) -> Flow<PagingDataWithSource<Property>>
    ) {
        viewModel.service = service

        // onStartAction can emit a first filter set before applyFilterFlow is collected, and
        // flatMapLatest cancels the previous paging flow whenever a newer filter set arrives.
        val latest = viewModel.applyFilterFlow.onStart(onStartAction).flatMapLatest(pagingForFilters)
        // Suspends for as long as latest keeps emitting.
        collector.emitAll(latest)
    }
}
