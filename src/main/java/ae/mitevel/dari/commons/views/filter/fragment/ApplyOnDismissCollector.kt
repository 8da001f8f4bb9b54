/*
 * Wraps a collector and passes on only ApplyFilterOnDismiss actions, dropping every other upstream
 * value without emitting it.
 */
package ae.mitevel.dari.commons.views.filter.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyOnDismissCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is FilterAction.ApplyFilterOnDismiss) {
            downstream.emit(value)
        }
    }
}
