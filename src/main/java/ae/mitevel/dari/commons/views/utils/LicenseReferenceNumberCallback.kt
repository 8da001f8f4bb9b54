/*
 * Keeps a license document's reference number in step with text edits. It stores the new text on
 * the document field first, then passes the field and text to the text-change handler.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.LicenseDocumentUploadField

internal class LicenseReferenceNumberCallback(
    private val documentField: LicenseDocumentUploadField,
    private val onTextChange: TextChangeCallback,
) : (EditTextField, String) -> Unit {
    override fun invoke(field: EditTextField, text: String) {
        documentField.referenceNumber = text
        onTextChange.invoke(field, text)
    }
}
