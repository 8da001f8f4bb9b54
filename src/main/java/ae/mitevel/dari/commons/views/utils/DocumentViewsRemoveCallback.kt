/*
 * Sends removals to the stored document upload field. It ignores the field given at call time and
 * passes only the index along with documentField.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField

internal class DocumentViewsRemoveCallback(
    private val onRemoveField: RemoveFromInputField,
    private val documentField: DocumentUploadField
) : (MultipleInputApplicationField<*>, Int) -> Unit {
    override fun invoke(field: MultipleInputApplicationField<*>, index: Int) {
        onRemoveField(documentField, index)
    }
}
