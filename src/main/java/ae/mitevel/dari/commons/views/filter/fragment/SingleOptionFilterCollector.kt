/*
 * Narrows a flow of filter actions to single-option selections. Matches keep their upstream order,
 * and all other actions are dropped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun Flow<FilterAction>.singleOptionFilter() = flow<FilterAction.SelectSingleOption> {
    class Inner(private val downstream: FlowCollector<FilterAction.SelectSingleOption>) : FlowCollector<FilterAction> {
        override suspend fun emit(value: FilterAction) {
            // The smart cast here lets the action be emitted as the narrower subtype without an
            // explicit cast.
            if (value is FilterAction.SelectSingleOption) {
                downstream.emit(value)
            }
        }
    }

    collect(Inner(this))
}
