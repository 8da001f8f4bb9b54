/*
 * Forwards only FilterAction.CheckSwitchFilterItem values to the wrapped collector; other values
 * and null fail the type check and are skipped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

class CheckSwitchFilterItemFilterCollector(private val downstream: FlowCollector<FilterAction.CheckSwitchFilterItem>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterAction.CheckSwitchFilterItem) downstream.emit(value)
    }
}
