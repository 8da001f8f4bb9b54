/*
 * Predicate that is true for a WorkTerm whose id equals workTermId; a null id never matches.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

import ae.mitevel.dari.core.local.entity.drc.WorkTerm

class WorkTermIdMatcher(
    private val workTermId: Long,
) : (WorkTerm) -> Boolean {
    override fun invoke(workTerm: WorkTerm): Boolean {
        return workTerm.id == workTermId
    }
}
