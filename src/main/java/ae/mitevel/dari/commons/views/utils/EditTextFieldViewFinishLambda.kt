/*
 * Runs when input finishes: asks the handler to validate the current text of an
 * InputFieldWithStates for its EditTextField, then shows the result on the view.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class EditTextFieldViewFinishLambda(
    private val onInputFinish: (EditTextField, String) -> Boolean,
    private val editTextField: EditTextField,
    private val inputFieldWithStates: InputFieldWithStates,
) : () -> Unit {

    override fun invoke() {
        // A null view text is passed as an empty string, so the handler never receives null.
        val isValid = onInputFinish(editTextField, inputFieldWithStates.text.orEmpty())
        inputFieldWithStates.apply {
            setState(
                if (isValid) InputFieldWithStates.State.ValidIdle else InputFieldWithStates.State.ErrorIdle
            )
            // The qualified this refers to the lambda's field, not the view; valid input clears
            // the error, invalid input shows the field's errorMsg.
            setError(if (isValid) null else this@EditTextFieldViewFinishLambda.editTextField.errorMsg)
        }
    }
}
