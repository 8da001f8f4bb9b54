/*
 * Sorts uploaded document fields by each key's weight in the controller's plaintiffSortMap, with
 * absent keys weighted 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

class PlaintiffDocsComparator(private val controller: DRCController) : Comparator<UploadedDocumentField> {
    override fun compare(o1: UploadedDocumentField, o2: UploadedDocumentField): Int {
        val a = controller.plaintiffSortMap[o1.key] ?: 0
        val b = controller.plaintiffSortMap[o2.key] ?: 0
        // Weights 2 and 5 give a negative result, placing o1 first.
        return a.compareTo(b)
    }
}
