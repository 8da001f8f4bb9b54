package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders uploaded documents by their position in the application sort map; unknown keys count as 0.
class DRCControllerUploadedDocsComparator<T>(private val controller: DRCController) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both items must be UploadedDocumentField, or the cast throws.
        val first = controller.appSortMap[(a as UploadedDocumentField).key] ?: 0
        val second = controller.appSortMap[(b as UploadedDocumentField).key] ?: 0
        // With positions 2 and 5 the result is negative, so a sorts first.
        return compareValues(first, second)
    }
}
