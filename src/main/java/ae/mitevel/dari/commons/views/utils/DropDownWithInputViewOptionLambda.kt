/*
 * Maps an option picked in an InputFieldWithDropdown to the matching Option of the
 * DropdownWithInputField by comparing each key with the view option's id.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown
import ae.mitevel.dari.core.local.entity.application.DropdownWithInputField
import ae.mitevel.dari.core.local.entity.application.Option

private class DropDownWithInputViewOptionLambda(
    private val dropdownWithInputField: DropdownWithInputField,
    private val onOptionSelected: (DropdownWithInputField, Option) -> Unit,
) : (InputFieldWithDropdown.Option) -> Unit {
    override fun invoke(selectedOption: InputFieldWithDropdown.Option) {
        dropdownWithInputField.options.find {
            it.key == selectedOption.id
        }.let {
            // A missing match is reported as Option.EMPTY rather than skipped, so the handler runs
            // on every selection; if several options share a key, find returns the first.
            onOptionSelected(dropdownWithInputField, it ?: Option.EMPTY)
        }
    }
}
