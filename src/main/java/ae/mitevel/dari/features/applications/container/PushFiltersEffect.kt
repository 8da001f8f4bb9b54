/*
 * Sends a filters effect into the view model's effect flow, suspending until emit returns.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.commons.views.filter.FiltersEffect

suspend fun ApplicationsContainerViewModel.pushFiltersEffect(effect: FiltersEffect) {
    _filterEffects.emit(effect)
}
