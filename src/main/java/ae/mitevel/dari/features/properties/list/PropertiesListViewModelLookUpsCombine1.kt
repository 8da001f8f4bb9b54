/*
 * Builds a new LookUpFilters from a locations lookup and the poaCustomer list. The arguments come
 * in the reverse of the constructor's order, and the list's elements are not type-checked.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps

internal object PropertiesListViewModelLookUpsCombine1 : Function2<List<*>, LocationsLookUps, PropertiesListViewModel.LookUpFilters> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(poaCustomer: List<*>, locations: LocationsLookUps) =
        PropertiesListViewModel.LookUpFilters(
            locations,
            poaCustomer as List<Nothing>,
        )
}
