/*
 * Orders application fields by the rank that controller.docSortMap holds for each key; an absent
 * key ranks as 0 and ties with fields ranked 0.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.local.entity.application.ApplicationField

import java.util.Comparator

class ApplicationFieldSortComparator(private val controller: MortgageModificationController) :
    Comparator<ApplicationField> {
    override fun compare(o1: ApplicationField, o2: ApplicationField): Int {
        return compareValues(controller.docSortMap[o1.key] ?: 0, controller.docSortMap[o2.key] ?: 0)
    }

}
