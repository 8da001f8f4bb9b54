/*
 * Fetches one page of property entities from the repository, filtered by the view model's system
 * type, filters and service, with orgId set to -1.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.core.local.entity.property.PropertyEntity

class FetchRemainingPropertiesPage(
    private val viewModel: BuildingUnitSelectionViewModel,
    private val page: Int,
) {
    suspend operator fun invoke(): List<PropertyEntity> {
        // The size of 20 matches the page size that FetchAllPropertiesLambda uses to count pages.
        return viewModel.propertyRepo.listProperties(
            propertySystemType = viewModel.propertySystemType,
            filters = viewModel.filters,
            orgType = viewModel.service,
            orgId = -1,
            size = 20,
            page = page,
        )
    }
}
