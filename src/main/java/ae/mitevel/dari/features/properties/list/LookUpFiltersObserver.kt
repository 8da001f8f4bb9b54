package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import androidx.lifecycle.Observer

/** Applies the looked-up filters to the list and reports them as loaded. */
internal class LookUpFiltersObserver(
    private val model: PropertiesListViewModel,
) : Observer<PropertiesListViewModel.LookUpFilters> {
    /**
     * Pushed last, so FiltersLoaded goes out only after the filters and selection mode are set.
     */
    override fun onChanged(it: PropertiesListViewModel.LookUpFilters) {
        model.initFilters(it)
        model.setSelectionModeFilter(it)
        model.pushFiltersEffect(FiltersEffect.FiltersLoaded)
    }
}
