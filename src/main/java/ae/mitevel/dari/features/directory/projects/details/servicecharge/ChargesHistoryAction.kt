/*
 * Actions for the service-charge history screen: download a report or dismiss.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

sealed class ChargesHistoryAction {
    data class DownloadReport(val url: String, val cachePath: String) : ChargesHistoryAction()
    object Dismiss : ChargesHistoryAction()
}
