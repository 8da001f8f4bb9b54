/*
 * Turns a text-change callback keyed by EditTextField into a plain String listener for one
 * DropInputField, passing that field's inputField part with the new text.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DropInputField
import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class DropInputTextChangeListener(
    private val field: DropInputField,
    private val onTextChange: (EditTextField, String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChange(field.inputField, text)
    }
}
