/*
 * Stores the given filters under the current applications system type, falling back to APPLICATION
 * when none is set. It then pushes the applied-filter count and refreshes results, so the refresh
 * runs after the map already holds the new list.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationsSystemType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount

suspend fun ApplicationsContainerViewModel.applyFilters(
    filters: List<FilterItem>
) {
    filtersBySystemType[_applicationsSystemType.value ?: ApplicationsSystemType.APPLICATION] =
        filters
    pushFiltersEffect(FiltersEffect.FiltersApplied(filters.appliedFiltersCount))
    refreshResults()
}
