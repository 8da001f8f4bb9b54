/*
 * Gives a no-argument fetch trigger for a DropdownField that calls the handler only when the
 * field's fetchOnChange is true at the moment of the call; otherwise it does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.DropdownField

internal class DropDownViewFetchLambda(
    private val dropdownField: DropdownField,
    private val onFetchFieldData: (field: ApplicationField) -> Unit,
) : () -> Unit {

    override fun invoke() {
        if (dropdownField.fetchOnChange) {
            onFetchFieldData(dropdownField)
        }
    }
}
