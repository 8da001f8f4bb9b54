/*
 * Orders uploaded documents by the integer rank that each documentType is given in
 * representativeSortMap.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.application.UploadedDocument

class RepresentativeUploadedDocsComparator(
    private val representativeSortMap: Map<String, Int>
) : Comparator<UploadedDocument> {
    override fun compare(o1: UploadedDocument, o2: UploadedDocument): Int {
        // Types absent from the map rank 0 and compare equal to each other, while any positively
        // ranked document sorts after them.
        return compareValues(
            representativeSortMap[o1.documentType] ?: 0,
            representativeSortMap[o2.documentType] ?: 0,
        )
    }
}
