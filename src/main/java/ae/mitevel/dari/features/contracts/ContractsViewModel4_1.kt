/*
 * Maps each lookups result to the filter view's state: a loading marker while lookups load,
 * otherwise freshly built filters followed by a loaded signal.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.MortgageType
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.remote.Result

internal suspend fun ContractsViewModel.onLookUpsResult(result: Result<Pair<Pair<Pair<Pair<Pair<List<Municipality>, List<District>>, List<ContractClassification>>, List<Community>>, List<ProjectName>>, List<MortgageType>>>) {
    // Only Loading sets the loading state; success and every other result both run initFilters.
    if (result == Result.Loading) {
        state.setValue(FiltersEffect.LoadingFilters)
    } else {
        // Filters are built before FiltersLoaded is set, so the view is signalled only once they
        // exist.
        initFilters()
        state.setValue(FiltersEffect.FiltersLoaded)
    }
}
