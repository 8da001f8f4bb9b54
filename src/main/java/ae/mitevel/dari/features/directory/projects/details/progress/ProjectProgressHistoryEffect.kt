/*
 * Closed set of results matching those requests: dismissal, or a finished report or image download
 * carrying names, paths and a MIME type, plus an optional error that defaults to null.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

import ae.mitevel.dari.core.remote.Result

sealed class ProjectProgressHistoryEffect {
    object Dismiss : ProjectProgressHistoryEffect()

    data class ReportDownloaded(
        val docName: String,
        val docPath: String,
        val mimeType: String,
        val error: Result.Error? = null
    ) : ProjectProgressHistoryEffect()

    data class ImagesDownloaded(
        val docsNames: List<String>,
        val docPaths: List<String>,
        val mimeType: String,
        val totalImages: Int,
        val error: Result.Error? = null
    ) : ProjectProgressHistoryEffect()
}
