/*
 * Narrows a flow of filter actions to multi-option item updates. Matches pass on in order, and all
 * others are silently dropped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun Flow<FilterAction>.updateMultiOptionFilterItem() = flow<FilterAction.UpdateMultiOptionFilterItem> {
    class Inner(
        private val downstream: FlowCollector<FilterAction.UpdateMultiOptionFilterItem>
    ) : FlowCollector<FilterAction> {
        override suspend fun emit(value: FilterAction) {
            if (value is FilterAction.UpdateMultiOptionFilterItem) {
                // Emitting from inside upstream collection suspends upstream until downstream has
                // handled this update, so nothing is buffered.
                downstream.emit(value)
            }
        }
    }

    collect(Inner(this))
}
