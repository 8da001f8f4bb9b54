package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current property filter data for [listPropertiesForFilters]
 * to fetch the properties matching the applied filters.
 */
internal suspend inline fun FlowCollector<PropertyFiltersData>.emitPropertyFilters(
    model: PropertiesListViewModel
) {
    // Reads the model's filters, system type and service at each call, so every emit reflects
    // their latest values.
    emit(
        PropertyFiltersData(
            filters = model.filters,
            selectedSystemType = model.selectedPropertySystemType,
            service = model.service
        )
    )
}
