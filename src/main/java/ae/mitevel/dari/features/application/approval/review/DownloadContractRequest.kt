/*
 * Downloads the preview contract for the application named by a DownloadContract event, passing
 * the view model's application type and the event's output path to the repository.
 */
package ae.mitevel.dari.features.application.approval.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.ApplicationRepo

import java.io.File

internal suspend fun downloadContractRequest(
    model: ApplicationReviewViewModel,
    event: ApplicationReviewEvent,
    documentName: String
): Result<File> {
    val applicationRepo: ApplicationRepo = model.applicationRepo
    return applicationRepo.downloadPreviewContractByAppId(
        type = model.applicationType,
        applicationId = (event as ApplicationReviewEvent.DownloadContract).applicationId,
        outputPath = event.outOutputPath,
        fileName = documentName
    )
}
