/*
 * Orders uploaded documents by the integer rank that each documentType is given in
 * plaintiffSortMap.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.application.UploadedDocument

class PlaintiffUploadedDocsComparator(
    private val plaintiffSortMap: Map<String, Int>
) : Comparator<UploadedDocument> {
    override fun compare(o1: UploadedDocument, o2: UploadedDocument): Int {
        // A type missing from the map counts as 0, so a document of rank 3 and an unmapped one
        // compare as 3 against 0.
        return compareValues(
            plaintiffSortMap[o1.documentType] ?: 0,
            plaintiffSortMap[o2.documentType] ?: 0,
        )
    }
}
