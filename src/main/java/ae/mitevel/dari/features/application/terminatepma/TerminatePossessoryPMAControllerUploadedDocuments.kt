/*
 * Fetches the uploaded documents for the controller's current application id from its document
 * repository and returns that Result unchanged.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse

internal class TerminatePossessoryPMAControllerUploadedDocuments(
    private val controller: TerminatePossessoryPMAController
) : suspend () -> Result<List<DocumentUploadResponse>> {

    override suspend fun invoke(): Result<List<DocumentUploadResponse>> {
        return controller.documentRepo.getUploadedDocuments(controller.pmaRepo.applicationId)
    }
}
