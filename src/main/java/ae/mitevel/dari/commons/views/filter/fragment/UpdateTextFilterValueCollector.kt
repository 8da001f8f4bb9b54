/*
 * Narrows a flow of filter actions to text value updates. Any other action is dropped without
 * error.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun Flow<FilterAction>.updateTextFilterValue() = flow<FilterAction.UpdateTextFilterValue> {
    class Inner(
        private val downstream: FlowCollector<FilterAction.UpdateTextFilterValue>
    ) : FlowCollector<FilterAction> {
        override suspend fun emit(value: FilterAction) {
            if (value is FilterAction.UpdateTextFilterValue) {
                downstream.emit(value)
            }
        }
    }

    // Inner wraps this builder's own collector, so emissions stay in the collecting coroutine and
    // keep the flow's context rules.
    collect(Inner(this))
}
