/*
 * Forwards only FilterAction.UpdateSoftFilterValue values downstream; other values and null fail
 * the type check and are skipped.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

class UpdateSoftFilterValueFilterCollector(
    private val downstream: FlowCollector<FilterAction.UpdateSoftFilterValue>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterAction.UpdateSoftFilterValue) downstream.emit(value)
    }
}
