/*
 * Binds one TimeSelectionField to a time callback, so the listener takes only a Long timestamp and
 * forwards it with that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal class TimeSelectedListener(
    private val onTimeSelected: (TimeSelectionField, Long) -> Unit,
    private val timeSelectionField: TimeSelectionField
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        onTimeSelected(timeSelectionField, timestamp)
    }
}
