/*
 * Forwards each document-view request, an UploadedDocumentField and an Int index, unchanged to the
 * wrapped callback, adding no logic of its own.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal class UploadedDocumentViewListener(
    private val onViewDocumentListener: (UploadedDocumentField, Int) -> Unit
) : (UploadedDocumentField, Int) -> Unit {
    override fun invoke(field: UploadedDocumentField, index: Int) {
        onViewDocumentListener(field, index)
    }
}
