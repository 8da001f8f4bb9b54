/*
 * Maps a selected ButtonData back to the button with the same btnKey stored in a
 * ButtonDropdownField, copying its selection state before notifying the handler.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField

private class ButtonDropDownLambda(
    private val buttonDropdownField: ButtonDropdownField,
    private val onButtonClicked: (ButtonDropdownField, ButtonData) -> Unit,
) : (ButtonData) -> Unit {
    override fun invoke(button: ButtonData) {
        // If no stored button has that key, no state changes and no callback is made.
        buttonDropdownField.buttons.find { it.btnKey == button.btnKey }?.let {
            it.isSelected = button.isSelected
            onButtonClicked(buttonDropdownField, it)
        }
    }
}
