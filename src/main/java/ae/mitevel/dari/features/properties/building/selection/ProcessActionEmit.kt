/*
 * Emits the action given at construction into the view model's _action flow, suspending while that
 * emit does.
 */
package ae.mitevel.dari.features.properties.building.selection

class ProcessActionEmit(
    private val viewModel: BuildingUnitSelectionViewModel,
    private val action: BuildingUnitSelectionAction,
) {
    suspend operator fun invoke() {
        viewModel._action.emit(action)
    }
}
