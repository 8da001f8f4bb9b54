/*
 * Singleton function of an UploadedDocumentField and an Int; calling it has no effect and returns
 * Unit.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal object ApplicationFieldsViewCallback40 : (UploadedDocumentField, Int) -> Unit {
    override fun invoke(p1: UploadedDocumentField, p2: Int) = Unit
}
