package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.application.ApplicationField

/**
 * Sorts ascending by rank, so unlisted fields at 0 come before any positive rank.
 */
class DocSortComparator(private val docSortMap: Map<String, Int>) : Comparator<ApplicationField> {

    override fun compare(first: ApplicationField, second: ApplicationField): Int {
        // Fields without an entry in the map sort as 0
        return compareValues(docSortMap[first.key] ?: 0, docSortMap[second.key] ?: 0)
    }
}
