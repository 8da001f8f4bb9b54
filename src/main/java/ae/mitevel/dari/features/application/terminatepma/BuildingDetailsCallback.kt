/*
 * Turns the added buildings into a SelectedUnitsPerBuildingsSource over their registration numbers
 * and maps its output through AddedBuildingsMerger, which merges in the given old properties.
 */
package ae.mitevel.dari.features.application.terminatepma

import androidx.lifecycle.map
import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

internal class BuildingDetailsCallback(private val controller: TerminatePossessoryPMAController,
                                      private val oldProperties: List<PropertyEntity>) : Function1<PMAAddedBuildings, Any?> {
    /**
     * Buildings without a registration number are left out.
     */
    override fun invoke(addedBuilding: PMAAddedBuildings) = (SelectedUnitsPerBuildingsSource(controller, addedBuilding.buildings.mapNotNull { it.buildingRegNum })).map(AddedBuildingsMerger(controller, oldProperties))
}
