/*
 * Translates an option chosen in a DropdownView into the DropdownField's own Option, matched by
 * key against the view option's id, and reports it to the handler.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.Option

internal class DropDownViewOptionLambda(
    private val dropdownField: DropdownField,
    private val onOptionSelected: (DropdownField, Option) -> Unit,
) : (DropdownView.Option) -> Unit {
    override fun invoke(selectedOption: DropdownView.Option) {
        dropdownField.options.find {
            it.key == selectedOption.id
        }.let {
            // Unlike the button lambdas, an unmatched id still calls the handler, with
            // Option.EMPTY in place of a found option.
            onOptionSelected(dropdownField, it ?: Option.EMPTY)
        }
    }
}
