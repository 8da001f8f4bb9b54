/*
 * Orders uploaded document fields by the controller's per-key sort rank.
 */
package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

import kotlin.comparisons.compareValues

class UploadedDocumentFieldComparator(
    private val controller: MortgageReleaseController
) : Comparator<UploadedDocumentField> {
    override fun compare(a: UploadedDocumentField, b: UploadedDocumentField): Int =
        compareValues(
            controller.docSortMap[a.key] ?: 0,
            controller.docSortMap[b.key] ?: 0
        )
}
