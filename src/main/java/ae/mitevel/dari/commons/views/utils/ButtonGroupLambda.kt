/*
 * Converts a click from the button-group view's ButtonData into the entity ButtonData held by a
 * ButtonGroupField, updating its selection and then notifying the handler.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.buttongroup.ButtonData
import ae.mitevel.dari.core.local.entity.application.ButtonGroupField

private class ButtonGroupLambda(
    private val buttonGroupField: ButtonGroupField,
    private val onButtonClicked: (ButtonGroupField, ae.mitevel.dari.core.local.entity.application.ButtonData) -> Unit,
) : (ButtonData) -> Unit {
    // Maps the view's button to the field's button by its key
    override fun invoke(button: ButtonData) {
        // The view's id is compared with the entity's btnKey, and find takes the first match; with
        // no match nothing is updated or reported.
        buttonGroupField.buttons.find { it.btnKey == button.id }?.let {
            // Written before the callback, so the handler receives a button that already carries
            // the new selection.
            it.isSelected = button.isSelected
            onButtonClicked(buttonGroupField, it)
        }
    }
}
