/*
 * Orders uploaded document fields by the rank their key has in applicationDocsKeys, with missing
 * keys ranking 0.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

class UploadedDocsKeyComparator<T>(private val applicationDocsKeys: Map<String, Int>) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The cast ignores T, so an element that is not an UploadedDocumentField throws
        // ClassCastException.
        return compareValues(
            applicationDocsKeys[(o1 as UploadedDocumentField).key] ?: 0,
            applicationDocsKeys[(o2 as UploadedDocumentField).key] ?: 0
        )
    }

}
