/*
 * Orders uploaded document fields ascending by the rank their key maps to; null fields or unmapped
 * keys rank 0, so with {a=2, b=1} b precedes a.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import kotlin.comparisons.compareValues

internal class ApplicationDocsKeyComparator(
    private val applicationDocsKeys: Map<String, Int>
) : Comparator<UploadedDocumentField> {
    override fun compare(a: UploadedDocumentField?, b: UploadedDocumentField?): Int {
        val portal1 = applicationDocsKeys[a?.key] ?: 0
        val portal2 = applicationDocsKeys[b?.key] ?: 0
        return compareValues(portal1, portal2)
    }
}
