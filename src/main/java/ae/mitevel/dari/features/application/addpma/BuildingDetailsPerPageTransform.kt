/*
 * Wraps the unit loading for the added buildings as a LiveData. On success, it stores the loaded
 * units, followed by the older properties, in the controller's added buildings.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class BuildingDetailsPerPageTransform(
    private val controller: AddPMAController,
    private val oldProperties: List<PropertyEntity>,
): ((PMAAddedBuildings) -> LiveData<Result<List<PropertyEntity>>>) {
    override fun invoke(addedBuildings: PMAAddedBuildings): LiveData<Result<List<PropertyEntity>>> =
        SelectedUnitsPerBuildingsLiveData(
            controller = controller,
            buildingsRegNumbers = addedBuildings.buildings.mapNotNull { it.buildingRegNum }
        ).map {
            if (it is Result.Success)
                // Nothing is stored while the controller has no added buildings. Buildings without
                // a registration number were already dropped before loading.
                controller.addedBuildings = controller.addedBuildings?.copy(
                    buildings = it.data + oldProperties
                )
            it
        }
}
