/*
 * Copies the total count reported with the paged data into the view state's total unit count,
 * keeping every other view-state field unchanged.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource

internal class PagingDataUpdater(private val model: BuildingUnitSelectionViewModel) :
    (PagingDataWithSource<PropertyEntity>) -> Unit {
    override fun invoke(source: PagingDataWithSource<PropertyEntity>) = with(model) {
        setViewState(_viewState.value.copy(totalUnitCount = source.totalCount))
    }
}
