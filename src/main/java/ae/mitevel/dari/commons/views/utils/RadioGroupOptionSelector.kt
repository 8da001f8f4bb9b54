/*
 * Maps a clicked radio button back to the RadioGroupField option whose key equals the button's id,
 * then reports that option with the group field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField

internal class RadioGroupOptionSelector(
    private val radioGroupField: RadioGroupField,
    private val onOptionSelected: (RadioGroupField, Option) -> Unit
) : (RadioButtonData) -> Unit {
    override fun invoke(radioData: RadioButtonData) {
        val selectedOption =
            radioGroupField.options.find { option -> option.key == radioData.id }
        // If no option key matches the button's id, the callback is skipped entirely rather than
        // given a fallback option.
        selectedOption?.let {
            onOptionSelected(radioGroupField, it)
        }
    }
}
