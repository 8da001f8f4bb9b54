/*
 * State holding the project name and a report-download flag, off by default.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

data class ChargesHistoryViewState(
    val projectName: String,
    val isDownloadingReport: Boolean = false
)
