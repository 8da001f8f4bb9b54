/*
 * Defines a closed set of one-shot actions that the project details screen can request. Each
 * action carries the data needed to perform it, such as a download source and destination, contact
 * details, map coordinates or gallery images.
 */
package ae.mitevel.dari.features.directory.projects.details

import java.io.File

sealed class DirectoryProjectDetailsEvent {
    object Dismiss : DirectoryProjectDetailsEvent()
    data class DownloadDocument(val url: String, val outputPath: String, val documentName: String) :
        DirectoryProjectDetailsEvent()

    data class OpenWebsite(val url: String) : DirectoryProjectDetailsEvent()
    data class SendEmail(val email: String) : DirectoryProjectDetailsEvent()
    data class MakeCall(val phoneNumber: String) : DirectoryProjectDetailsEvent()
    data class ShareProject(
        val projectId:Long,
        val projectTitle: String,
        val projectDesc: String,
        val projectImg: String
    ) : DirectoryProjectDetailsEvent()

    data class OpenMap(val lat: Double, val lng: Double) : DirectoryProjectDetailsEvent()
    /**
     * startIndex is the position in images where the gallery is meant to start.
     */
    data class OpenGallery(val images: List<String>, val startIndex: Int) : DirectoryProjectDetailsEvent()
    data class OpenPDF(val file: File) : DirectoryProjectDetailsEvent()
    data class OpenProgressHistory(val projectId: Long, val projectName: String) :
        DirectoryProjectDetailsEvent()

    data class OpenServiceChargesHistory(val projectId:Long, val projectName:String): DirectoryProjectDetailsEvent()
}
