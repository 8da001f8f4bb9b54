/*
 * Closed set of requests: dismiss, or download one report URL or several image URLs, each paired
 * with a cache path.
 */
package ae.mitevel.dari.features.directory.projects.details.progress

sealed class ProjectProgressHistoryAction {
    object Dismiss : ProjectProgressHistoryAction()
    data class DownloadReport(val url: String, val cachePath: String) : ProjectProgressHistoryAction()
    data class DownloadImages(val imagesUrls: List<String>, val cachePath: String) :
        ProjectProgressHistoryAction()
}
