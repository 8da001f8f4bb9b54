/*
 * Provides one shared date-change handler that accepts the field and the chosen date and does
 * nothing with them.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DateSelectionField

import java.util.Date

internal object DateChangeCallback : (DateSelectionField, Date) -> Unit {
    override fun invoke(
        field: DateSelectionField,
        date: Date
    ) = Unit
}
