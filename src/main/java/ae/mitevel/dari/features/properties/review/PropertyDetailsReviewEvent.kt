/*
 * Events handled by the review view model's event stream. Load and download requests start
 * controller calls, and OpenPDF is emitted after a download succeeds.
 */
package ae.mitevel.dari.features.properties.review

import java.io.File

sealed class PropertyDetailsReviewEvent {
    data class LoadProperty(val propertyID: Long) : PropertyDetailsReviewEvent()
    object Dismiss : PropertyDetailsReviewEvent()
    data class ShowServiceNotAvailable(val fieldKeys: List<String>) : PropertyDetailsReviewEvent()
    data class DownloadDocument(
        val documentId: Long, val outputPath: String, val documentName: String
    ) : PropertyDetailsReviewEvent()

    data class OpenPDF(val file: File) : PropertyDetailsReviewEvent()
}
