/*
 * Passes each UploadedDocumentField and Int index straight to the wrapped view callback,
 * unchanged, so the class serves only as a named adapter for it.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal class UploadedLicenseDocumentViewListener(
    private val onViewDocumentListener: (UploadedDocumentField, Int) -> Unit
) : (UploadedDocumentField, Int) -> Unit {
    override fun invoke(field: UploadedDocumentField, index: Int) {
        onViewDocumentListener(field, index)
    }
}
