/*
 * One-shot effects the add-report view model emits; Dismiss pops this screen.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

sealed class AddReportEffect {
    object Dismiss : AddReportEffect()
}
