/*
 * Attaches the held DateSelectionField to each picked date, so a one-argument date listener feeds
 * a handler that needs both the field and the date.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import java.util.Date

private class DateSelectViewLambda(
    private val onDateSelected: (DateSelectionField, Date) -> Unit,
    private val dateSelectionField: DateSelectionField,
) : (Date) -> Unit {

    override fun invoke(selectedDate: Date) {
        onDateSelected(dateSelectionField, selectedDate)
    }
}
