/*
 * Streams the paged property listing for one service, using the view model's repository, filters,
 * scope and selection. Invoking it stores the service on the model, then forwards every repository
 * emission to the collector. Each emission first sends a force-refresh signal, then flags
 * properties whose id is in selectedIds as isValidated.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.services.Service
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

import androidx.lifecycle.viewModelScope
import androidx.paging.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ServicePropertyListing(
    private val model: BuildingUnitSelectionViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingDataWithSource<Property>>,
        service: Service,
    ) {
        // Set before listing starts, so the model holds this service while its pages are
        // collected.
        model.service = service
        // emitAll suspends until the repository flow completes or the caller is cancelled.
        collector.emitAll(
            model.propertyRepo.listProperties(
                model.propertySystemType, model.filters, service, -1L, model.viewModelScope
            )
                .onEach {
                    // Runs before the selection mapping, once per paging data emission.
                    model.forceRefreshFlow.emit(Unit)
                }
                // Mark the units that are already selected
                .map { data ->
                    data.copy(data = data.data.map { property ->
                        property.copy(isValidated = property.id in model.selectedIds.value)
                    })
                }
        )
    }
}
