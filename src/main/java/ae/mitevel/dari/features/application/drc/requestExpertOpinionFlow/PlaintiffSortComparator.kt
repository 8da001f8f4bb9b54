/*
 * Sorts document fields ascending by their key's value in sortMap; missing keys count as 0, so a
 * key mapped to -1 comes before any unmapped one.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import kotlin.comparisons.compareValues

internal class PlaintiffSortComparator(private val sortMap: Map<String, Int>) : Comparator<UploadedDocumentField> {

    override fun compare(field1: UploadedDocumentField?, field2: UploadedDocumentField?) =
        compareValues(sortMap[field1?.key] ?: 0, sortMap[field2?.key] ?: 0)
}
