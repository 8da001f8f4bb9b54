/*
 * Wraps a collector and forwards only ClearAll actions; any other value reaching emit is dropped
 * and never reaches downstream.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ClearAllCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is FilterAction.ClearAll) {
            downstream.emit(value)
        }
    }
}
