/*
 * Turns one filter snapshot into a paged property stream by querying the repository with its
 * fields and forwarding the pages through a wrapper bound to the view model.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun PropertiesListViewModel.listPropertiesForFilters(
    collector: FlowCollector<PagingDataWithSource<Property>>,
    filtersData: PropertyFiltersData
) {
    val flow = repo.listProperties(
        filtersData.selectedSystemType,
        filtersData.filters,
        filtersData.service,
        filtersData.applicationId,
        viewModelScope
    )

    // emitAll suspends until the wrapped flow completes, so this call returns only when that
    // stream ends or is cancelled.
    collector.emitAll(PropertiesListViewModelPagingDataFlow(flow, this@listPropertiesForFilters))
}
