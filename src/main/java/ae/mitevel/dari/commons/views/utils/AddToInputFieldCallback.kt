/*
 * Adapts a one-argument field callback to the add-to-input handler, which it always calls with
 * null as the second argument.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class AddToInputFieldCallback(
    private val onAddToInputField: AddToInputField,
) : (ApplicationField) -> Unit {
    override fun invoke(field: ApplicationField) {
        onAddToInputField(field, null)
    }
}
