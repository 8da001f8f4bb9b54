/*
 * Wraps a field callback so each call forwards the field but always replaces the incoming data
 * argument with null.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class AddToInputFieldListener(
    private val onAddToInputField: (ApplicationField, Any?) -> Unit
) : (ApplicationField, Any?) -> Unit {
    override fun invoke(field: ApplicationField, data: Any?) {
        onAddToInputField(field, null)
    }
}
