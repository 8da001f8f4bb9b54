package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

// Forwards dismiss actions only while the current state can't be submitted.
internal class DismissCanSubmitCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: FiltersViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as FilterAction.ApplyFilterOnDismiss
        // When the state can be submitted, the value is dropped rather than forwarded.
        if (viewModel.state.value.canSubmit.not()) {
            downstream.emit(value)
        }
    }
}
