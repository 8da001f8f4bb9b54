/*
 * Keeps the typed text of a DropdownWithInputField in step with the view and forwards each change.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DropdownWithInputField
import ae.mitevel.dari.core.local.entity.application.EditTextField

private class DropDownWithInputViewTextLambda(
    private val dropdownWithInputField: DropdownWithInputField,
    private val onTextChange: (EditTextField, String) -> Unit,
    private val inputTextField: EditTextField,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The text is stored on the dropdown field first; the handler is then told about
        // inputTextField, a separate EditTextField given at construction.
        dropdownWithInputField.inputValue = value
        onTextChange(inputTextField, value)
    }
}
