/*
 * Emits the state given at construction into the view model's state flow each time it is invoked.
 */
package ae.mitevel.dari.commons.views.filter.fragment

internal class FilterStatePusher(
    private val viewModel: FiltersViewModel,
    private val state: FilterUIState
) {
    suspend operator fun invoke() {
        viewModel._state.emit(state)
    }
}
