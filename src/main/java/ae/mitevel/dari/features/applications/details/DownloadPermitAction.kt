/*
 * Starts a permit download by passing the DownloadPermit event's application type, application id,
 * output path and document name to the permits repository.
 */
package ae.mitevel.dari.features.applications.details

class DownloadPermitAction(
    private val viewModel: ApplicationDetailsViewModel,
    private val event: ApplicationDetailsEvent,
) {
  suspend fun run() =
      viewModel.developerPermitsRepo.downloadPermit(
          (event as ApplicationDetailsEvent.DownloadPermit).applicationType,
          event.applicationId,
          event.outOutputPath,
          event.documentName)
}
