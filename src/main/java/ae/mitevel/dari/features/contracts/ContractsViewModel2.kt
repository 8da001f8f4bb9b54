/*
 * Applying filters saves the list under the currently selected contract system type, reports the
 * applied count to the filter view, then reloads contract results.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount

internal suspend fun ContractsViewModel.onFiltersApplied(filtersList: List<FilterItem>) {
    filtersBySystemType[selectedContractSystemType] = filtersList
    state.setValue(
        FiltersEffect.FiltersApplied(filtersList.appliedFiltersCount)
    )
    refreshResults(filters)
}
