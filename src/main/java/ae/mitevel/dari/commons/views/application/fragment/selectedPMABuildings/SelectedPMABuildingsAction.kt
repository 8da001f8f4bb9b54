/*
 * User actions on the selected-buildings screen: dismiss it, or show one building's units.
 */
package ae.mitevel.dari.commons.views.application.fragment.selectedPMABuildings

sealed class SelectedPMABuildingsAction {
    object Dismiss : SelectedPMABuildingsAction()
    data class ShowSelectedUnits(val buildingRegNum: String) : SelectedPMABuildingsAction()
}
