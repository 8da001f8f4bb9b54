/*
 * Conditional fetch trigger for a DropdownWithInputField: calling it runs the handler only if
 * fetchOnChange is true at that moment, and otherwise does nothing.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DropdownWithInputField

private class DropDownWithInputViewFetchLambda(
    private val dropdownWithInputField: DropdownWithInputField,
    private val onFetchFieldData: (field: DropdownWithInputField) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (dropdownWithInputField.fetchOnChange) {
            onFetchFieldData(dropdownWithInputField)
        }
    }
}
