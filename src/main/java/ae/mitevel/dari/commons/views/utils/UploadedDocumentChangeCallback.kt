/*
 * Provides one shared handler for uploaded-document changes that accepts the field and index and
 * does nothing with them.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal object UploadedDocumentChangeCallback : (UploadedDocumentField, Int) -> Unit {
    override fun invoke(field: UploadedDocumentField, index: Int) = Unit
}
