/*
 * Orders uploaded document fields ascending by the rank their key has in docSortMap.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal class TerminatePossessoryPMAControllerReviewFieldComparator(
    private val docSortMap: Map<String, Int>
) : Comparator<UploadedDocumentField> {

    override fun compare(o1: UploadedDocumentField, o2: UploadedDocumentField): Int {

        // Keys missing from the map rank 0, so they sort among keys mapped to 0.
        val order1 = docSortMap[o1.key] ?: 0
        val order2 = docSortMap[o2.key] ?: 0

        return order1.compareTo(order2)
    }

}
