/*
 * Provides one shared time-change handler that accepts the field and time value and does nothing
 * with them.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal object TimeChangeCallback : (TimeSelectionField, Long) -> Unit {
    override fun invoke(
        field: TimeSelectionField,
        time: Long
    ) = Unit
}
