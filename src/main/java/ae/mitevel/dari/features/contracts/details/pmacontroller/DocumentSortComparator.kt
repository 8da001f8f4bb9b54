/*
 * Orders uploaded documents by the rank that a caller-supplied map gives their document type, with
 * lower ranks first.
 */
package ae.mitevel.dari.features.contracts.details.pmacontroller

import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import kotlin.comparisons.compareValues

class DocumentSortComparator<T>(val documentsSortingMap:Map<String, Int>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Document types missing from the map rank as 0
        val rank1 = documentsSortingMap[(o1 as DocumentUploadResponse).documentType] ?: 0
        val rank2 = documentsSortingMap[(o2 as DocumentUploadResponse).documentType] ?: 0

        // Sorts ascending, so a type ranked 1 comes before one ranked 3, and equal ranks return 0.
        return compareValues(rank1, rank2)
    }
}
