/*
 * Maps an option picked in the dropdown view back to the matching Option in the DropInputField's
 * dropdownField, then reports it together with that dropdownField.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown
import ae.mitevel.dari.core.local.entity.application.DropInputField
import ae.mitevel.dari.core.local.entity.application.Option

internal class DropdownOptionSelectedListener(
    private val field: DropInputField,
    private val onOptionSelected: (Any, Option) -> Unit
) : (InputFieldWithDropdown.Option) -> Unit {
    override fun invoke(option: InputFieldWithDropdown.Option) {
        // Matching is by key against the view option's id, and when no key matches, Option.EMPTY
        // is reported, so the callback still fires.
        val selectedOption =
            field.dropdownField.options.find { item ->
                item.key == option.id
            } ?: Option.EMPTY
        onOptionSelected(field.dropdownField, selectedOption)
    }
}
