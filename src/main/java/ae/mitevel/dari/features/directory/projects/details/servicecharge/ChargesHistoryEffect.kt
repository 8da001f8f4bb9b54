/*
 * One-off effects for the service-charge history screen: a downloaded report with name, path, MIME
 * type and optional error, or a dismissal.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge

import ae.mitevel.dari.core.remote.Result

sealed class ChargesHistoryEffect {
    data class ReportDownloaded(
        val docName: String,
        val docPath: String,
        val mimeType: String,
        val error: Result.Error? = null
    ) : ChargesHistoryEffect()

    object Dismiss : ChargesHistoryEffect()
}
