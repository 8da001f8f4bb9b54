/*
 * User actions for the add-report screen: dismiss it, or submit the entered text.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

sealed class AddReportIntent {
    object Dismiss : AddReportIntent()
    data class Submit(val text: String) : AddReportIntent()
}
