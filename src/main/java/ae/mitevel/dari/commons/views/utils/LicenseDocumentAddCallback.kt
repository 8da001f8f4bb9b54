/*
 * Adapts an add handler to a two-argument callback. It drops the second argument and always passes
 * null instead.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class LicenseDocumentAddCallback(private val onAddToInputField: AddToInputField) :
    (ApplicationField, Any?) -> Unit {
    override fun invoke(field: ApplicationField, any: Any?) {
        onAddToInputField(field, null)
    }
}
