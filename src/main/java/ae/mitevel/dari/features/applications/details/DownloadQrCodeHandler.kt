/*
 * Forwards a DownloadQRCode event's type, id, output path and document name to the repository. Any
 * other event fails the cast with ClassCastException.
 */
package ae.mitevel.dari.features.applications.details

suspend fun ApplicationDetailsViewModel.downloadQrCode(event: ApplicationDetailsEvent) =
    developerPermitsRepo.downQRCode(
        applicationType = (event as ApplicationDetailsEvent.DownloadQRCode).applicationType,
        applicationId = event.applicationId,
        outOutputPath = event.outOutputPath,
        documentName = event.documentName
    )
