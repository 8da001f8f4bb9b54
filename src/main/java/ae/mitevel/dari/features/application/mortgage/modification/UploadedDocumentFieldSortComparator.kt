/*
 * Sorts uploaded document fields in ascending order of their key's rank in controller.docSortMap,
 * treating a key missing from the map as rank 0.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

import java.util.Comparator

class UploadedDocumentFieldSortComparator(private val controller: MortgageModificationController) :
    Comparator<UploadedDocumentField> {
    override fun compare(o1: UploadedDocumentField, o2: UploadedDocumentField): Int {
        return compareValues(controller.docSortMap[o1.key] ?: 0, controller.docSortMap[o2.key] ?: 0)
    }
}
