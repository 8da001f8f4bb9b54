/*
 * Passes on only FilterAction.ApplyFilter values from an untyped stream; any other value, null
 * included, is silently dropped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

class ApplyFilterCollector(private val downstream: FlowCollector<FilterAction.ApplyFilter>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterAction.ApplyFilter) downstream.emit(value)
    }
}
