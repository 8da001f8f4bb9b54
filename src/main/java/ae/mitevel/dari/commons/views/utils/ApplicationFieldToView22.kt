/*
 * Singleton (UploadedDocumentField, Int) -> Unit callback; invoke ignores both the field and the
 * index.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal object ApplicationFieldToView22 : (UploadedDocumentField, Int) -> Unit {
    override fun invoke(field: UploadedDocumentField, index: Int) {
    }
}
