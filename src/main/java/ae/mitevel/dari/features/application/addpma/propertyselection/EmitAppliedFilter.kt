/*
 * Forwards the applied property filters to the view model's filter flow, suspending until
 * collectors accept them.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData

suspend fun PropertySelectionViewModel.emitAppliedFilter(filters: PropertyFiltersData) {
    applyFilterFlow.emit(filters)
}
