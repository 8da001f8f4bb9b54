package ae.mitevel.dari.features.application.mortgage.release

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import kotlin.comparisons.compareValues

/**
 * Orders document fields by their position in the controller's sort map;
 * keys without an entry sort as 0.
 */
class DocumentSortComparator(val controller: MortgageReleaseController) :
    java.util.Comparator<ApplicationField> {
    override fun compare(
        o1: ApplicationField,
        o2: ApplicationField
    ): Int {
        // A key missing from docSortMap counts as 0, so it ties with a key mapped to 0 and sorts
        // before every positive position.
        return compareValues(
            controller.docSortMap[o1.key] ?: 0,
            controller.docSortMap[o2.key] ?: 0
        )
    }
}
