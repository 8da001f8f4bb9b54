/*
 * Creates a no-argument fetch trigger for a DateSelectionField.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField

private class DateSelectViewFetchLambda(
    private val dateSelectionField: DateSelectionField,
    private val onFetchFieldData: (field: ApplicationField) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // The flag is read at call time, not at construction, so later changes to fetchOnChange
        // take effect; when it is false the call does nothing.
        if (dateSelectionField.fetchOnChange) {
            onFetchFieldData(dateSelectionField)
        }
    }
}
