/*
 * Emits the state given at construction into the view model's _viewState flow, suspending while
 * that emit does.
 */
package ae.mitevel.dari.features.properties.building.selection

class SetViewStateEmit(
    private val viewModel: BuildingUnitSelectionViewModel,
    private val state: BuildingUnitSelectionViewState,
) {
    suspend operator fun invoke() {
        viewModel._viewState.emit(state)
    }
}
