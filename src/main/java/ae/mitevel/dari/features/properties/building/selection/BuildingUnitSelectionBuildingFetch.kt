/*
 * Returns an immediate empty-string success when the view model already has a property; otherwise
 * it requests property details by the view model's id and system type.
 */
package ae.mitevel.dari.features.properties.building.selection

import ae.mitevel.dari.core.remote.Result

class BuildingUnitSelectionBuildingFetch(
    private val viewModel: BuildingUnitSelectionViewModel,
) {
    suspend operator fun invoke(): Result<*> {
        return if (viewModel.property != null)
            Result.success("")
        else
            viewModel.propertyRepo.getPropertyDetailsResult(
                viewModel.propertyId,
                viewModel.propertySystemType,
            )
    }
}
