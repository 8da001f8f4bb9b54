/*
 * Narrows a flow of filter actions to multi-option selections. Each match is forwarded downstream
 * in upstream order, and every other kind of action is dropped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun Flow<FilterAction>.multiOptionFilter() = flow<FilterAction.SelectMultiOption> {
    class Inner(private val downstream: FlowCollector<FilterAction.SelectMultiOption>) : FlowCollector<FilterAction> {
        override suspend fun emit(value: FilterAction) {
            if (value is FilterAction.SelectMultiOption) {
                downstream.emit(value)
            }
        }
    }

    // Upstream is collected afresh each time the returned cold flow is collected, and the returned
    // flow completes when upstream does.
    collect(Inner(this))
}
