/*
 * Gives a no-argument action that requests a data fetch for the time-selection field only when its
 * fetchOnChange flag is set; the flag is read at each call, not at construction.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal class FetchOnChangeAction(
    private val timeSelectionField: TimeSelectionField,
    private val onFetchFieldData: (ApplicationField) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (timeSelectionField.fetchOnChange) {
            onFetchFieldData(timeSelectionField)
        }
    }
}
