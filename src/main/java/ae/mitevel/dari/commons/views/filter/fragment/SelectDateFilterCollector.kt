/*
 * Forwards only FilterAction.SelectDate values downstream, suspending until the downstream accepts
 * each one; null and other actions are dropped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

class SelectDateFilterCollector(private val downstream: FlowCollector<FilterAction.SelectDate>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterAction.SelectDate) downstream.emit(value)
    }
}
