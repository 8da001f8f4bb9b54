/*
 * Holds one filters effect and sends it into the view model's _filterEffects stream when emit
 * runs.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.views.filter.FiltersEffect

class FiltersEffectEmission(
    private val viewModel: PropertiesListViewModel,
    private val effect: FiltersEffect
) {
     suspend fun emit(){
        viewModel._filterEffects.emit(effect)
    }
}
