/*
 * Builds the complete UI property list for the view model. Entities for the already fetched ids
 * come from the repository first. Any remaining 20-item pages, up to the view state's unit total,
 * are then fetched concurrently in the caller's scope and appended. isFetchingAllUnits is raised
 * only around that concurrent phase. Each entity is mapped with the current locale and its leased
 * flag, with null treated as false.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.math.ceil

class FetchAllPropertiesLambda(
    private val viewModel: BuildingUnitSelectionViewModel,
    private val fetchedProperties: List<Long>,
) {
    suspend operator fun invoke(scope: CoroutineScope): ArrayList<Property> {
        val propertiesList = mutableListOf<Property>()
        // Counts pages of 20, rounded up: for example, 45 units gives 45/20 = 2.25, so 3 pages.
        var totalPages = ceil(viewModel._viewState.value.totalUnitCount / 20f).toInt()
        // Counts how many pages the given ids already cover: 25 ids give 2, and no ids give 0, so
        // every page from 1 is requested.
        val lastFetchedPage = ceil(fetchedProperties.size / 20f).toInt()
        val firstPropertyList = viewModel.propertyRepo.getAllPropertiesByIds(fetchedProperties).map { propertyEntity ->
            val isCurrentLocaleEn = !viewModel.resourcesLoader.isAr()
            propertyEntity.toUIModel(
                isCurrentLocaleEn,
                propertyEntity.isLeased ?: false,
            )
        }
        propertiesList.addAll(firstPropertyList)
        // With 45 units and 25 ids this is 2 < 3, so only page 3 is requested below.
        if (lastFetchedPage >= totalPages) {
            return propertiesList as ArrayList<Property>
        }
        viewModel.setViewState(
            viewModel._viewState.value.copy(
                isFetchingAllUnits = true,
            ),
        )
        // Pages not covered by the already fetched ids are loaded concurrently.
        val deferredPages = (lastFetchedPage + 1..totalPages).map { page ->
            scope.async {
                FetchRemainingPropertiesPage(
                    viewModel = viewModel,
                    page = page,
                ).invoke()
            }
        }
        // awaitAll returns results in the order of deferredPages, so the entities stay in page
        // order before being mapped and appended after the first batch.
        val remainingPropertiesList = arrayListOf<PropertyEntity>().apply {
            addAll(deferredPages.awaitAll().flatten())
        }
        viewModel.setViewState(
            viewModel._viewState.value.copy(
                isFetchingAllUnits = false,
            ),
        )
        val secondPropertyList = remainingPropertiesList.map { propertyEntity ->
            val isCurrentLocaleEn = !viewModel.resourcesLoader.isAr()
            propertyEntity.toUIModel(
                isCurrentLocaleEn,
                propertyEntity.isLeased ?: false,
            )
        }
        propertiesList.addAll(secondPropertyList)
        return propertiesList as ArrayList<Property>
    }
}
