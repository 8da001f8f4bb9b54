/*
 * Downloads a professional licence through the view model's repository into outputPath.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.remote.Result

import java.io.File

suspend fun downloadLicenseFile(model: BrokerRegistrationViewModel, id: Long, outputPath: String): Result<File> {
    // An id of 42 gives the file name "Request licence 42.pdf".
    return model.professionalRepo.downloadProfessionalLicense(model.applicationType, id, outputPath, "Request licence $id.pdf")
}
