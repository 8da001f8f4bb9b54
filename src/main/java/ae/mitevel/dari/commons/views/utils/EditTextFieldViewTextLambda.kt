/*
 * Binds the held EditTextField to each text change, so a one-argument text listener reaches a
 * handler that needs both field and text.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField

private class EditTextFieldViewTextLambda(
    private val onTextChange: (EditTextField, String) -> Unit,
    private val editTextField: EditTextField,
) : (String) -> Unit {

    override fun invoke(it: String) {
        onTextChange(editTextField, it)
    }
}
