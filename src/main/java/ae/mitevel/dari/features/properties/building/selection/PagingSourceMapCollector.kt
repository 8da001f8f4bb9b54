/*
 * Maps each paging emission before forwarding it downstream: the paging data goes through a
 * PagingDataMapper built with the view model, and the wrapper is rebuilt around the result.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import kotlinx.coroutines.flow.FlowCollector

class PagingSourceMapCollector(
    private val downstream: FlowCollector<PagingDataWithSource<Property>>,
    private val viewModel: BuildingUnitSelectionViewModel,
) : FlowCollector<PagingDataWithSource<Property>> {
    override suspend fun emit(value: PagingDataWithSource<Property>) {
        // Source and totalCount are copied unchanged, and a new mapper is created for each
        // emission.
        val transformedValue = PagingDataWithSource(
            PagingDataMapper(
                model = viewModel,
            ).invoke(value.pagingData),
            source = value.source,
            totalCount = value.totalCount,
        )
        downstream.emit(transformedValue)
    }
}
