/*
 * Wraps a field callback so each call passes the field through but drops the incoming data
 * argument, substituting null in its place.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class UploadedLicenseAddToInputFieldListener(
    private val onAddToInputField: (ApplicationField, Any?) -> Unit
) : (ApplicationField, Any?) -> Unit {
    override fun invoke(field: ApplicationField, data: Any?) {
        onAddToInputField(field, null)
    }
}
