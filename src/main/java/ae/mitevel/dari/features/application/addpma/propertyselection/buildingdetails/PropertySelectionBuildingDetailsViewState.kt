/*
 * Models screen states as a sealed set: validating, fetching all units, fetching finished, or
 * failure carrying a Result.Error.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

import ae.mitevel.dari.core.remote.Result

sealed class PropertySelectionBuildingDetailsViewState {
    object Validating : PropertySelectionBuildingDetailsViewState()

    object FetchingAllUnits : PropertySelectionBuildingDetailsViewState()
    object FetchingAllUnitsFinished : PropertySelectionBuildingDetailsViewState()

    data class Failed(val error: Result.Error) : PropertySelectionBuildingDetailsViewState()
}
