/*
 * Sets mortgageTypes on the given LookUpFilters in place and returns that same object, not a copy.
 * The types list is cast without checking its elements.
 */
package ae.mitevel.dari.features.properties.list

internal object PropertiesListViewModelLookUpsMortgageTypes2 : Function2<PropertiesListViewModel.LookUpFilters, List<*>, PropertiesListViewModel.LookUpFilters> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        lookups: PropertiesListViewModel.LookUpFilters,
        types: List<*>,
    ) = lookups.apply { mortgageTypes = types as List<Nothing> }
}
