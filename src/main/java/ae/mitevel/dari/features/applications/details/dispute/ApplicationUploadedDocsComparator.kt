/*
 * Orders uploaded documents by the integer rank that each document's documentType has in
 * applicationDocsKeys, for use by sorting calls.
 */
package ae.mitevel.dari.features.applications.details.dispute

import ae.mitevel.dari.core.local.entity.application.UploadedDocument

class ApplicationUploadedDocsComparator(
    private val applicationDocsKeys: Map<String, Int>
) : Comparator<UploadedDocument> {
    override fun compare(o1: UploadedDocument, o2: UploadedDocument): Int {
        // Unmapped types rank as 0, so a document ranked 2 against an unmapped one compares 2 to 0
        // and sorts after it.
        return compareValues(
            applicationDocsKeys[o1.documentType] ?: 0,
            applicationDocsKeys[o2.documentType] ?: 0,
        )
    }
}
