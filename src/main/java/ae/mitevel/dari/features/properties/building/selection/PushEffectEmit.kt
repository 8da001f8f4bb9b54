/*
 * Emits the effect given at construction into the view model's _effects flow, suspending while
 * that emit does.
 */
package ae.mitevel.dari.features.properties.building.selection

class PushEffectEmit(
    private val viewModel: BuildingUnitSelectionViewModel,
    private val effect: BuildingUnitSelectionEffect,
) {
    suspend operator fun invoke() {
        viewModel._effects.emit(effect)
    }
}
