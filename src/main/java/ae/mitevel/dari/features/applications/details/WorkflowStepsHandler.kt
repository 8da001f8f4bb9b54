package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep

// Keeps the first history step of each stage, in stage order.
fun ApplicationDetailsViewModel.handleWorkflowHistory(history: List<ApplicationHistoryStep>) {
    // groupBy keeps keys in first-appearance order; empty history gives an empty list.
    applicationWorkflowStep = history.groupBy {
        it.stageKey
    }.values.map {
        it.first()
    }
}
