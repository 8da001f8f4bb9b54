/*
 * Holds one filter set and, when emit is called, pushes it into the view model's applyFilterFlow.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData

class ApplyFilterEmission(
    private val viewModel: PropertiesListViewModel,
    private val filters: PropertyFiltersData
) {
    suspend fun emit() {
        viewModel.applyFilterFlow.emit(filters)
    }
}
