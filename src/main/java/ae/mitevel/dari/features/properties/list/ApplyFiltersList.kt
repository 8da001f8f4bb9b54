package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.property.PropertySystemType

/** Stores the given filters for the selected system type, reports them as applied and refreshes the results. */
internal fun PropertiesListViewModel.applyFiltersList(filterList: List<FilterItem>) {
    // With no system type chosen yet, the filters are stored under ELMS.
    filtersBySystemType[_propertySystemType.value ?: PropertySystemType.ELMS] = filterList

    val appliedFiltersCount = filterList.appliedFiltersCount
    pushFiltersEffect(
        FiltersEffect.FiltersApplied(appliedFiltersCount)
    )
    // Runs after the filters are stored, so reloaded results use the new filters.
    refreshResults()
}
