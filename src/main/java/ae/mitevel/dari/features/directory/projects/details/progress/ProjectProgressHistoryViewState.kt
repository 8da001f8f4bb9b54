/*
 * Holds the project name and two download-in-progress flags, both starting false.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

data class ProjectProgressHistoryViewState(
    val projectName: String,
    val isDownloadingReport: Boolean=false,
    val isDownloadingImages: Boolean=false
    )
