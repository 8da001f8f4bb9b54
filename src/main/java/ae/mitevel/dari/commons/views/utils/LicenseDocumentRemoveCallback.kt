/*
 * Sends removals to the stored license document field, not to the field given at call time. The
 * index goes to the remove handler unchanged.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal class LicenseDocumentRemoveCallback(
    private val documentField: LicenseDocumentUploadField,
    private val onRemoveField: RemoveFromInputField,
) : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(field: MultipleInputApplicationField<*>, index: Int) {
        onRemoveField(documentField, index)
    }
}
