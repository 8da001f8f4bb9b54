/*
 * Reduces the history to one step per stageKey and stores it on the model. For each stage it keeps
 * the first step in list order.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep

internal class HistoryGrouper(
    private val model: ApplicationReviewViewModel
) : (List<ApplicationHistoryStep>)-> Unit  {
    override fun invoke(h: List<ApplicationHistoryStep>) {
        model.applicationWorkflowStep = h.groupBy { it.stageKey }.map {
            it.value.first()
        }
    }
}
