/*
 * Maps the application type to a license type key, then requests the professional license for that
 * key and the application ID.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.service.DocumentsService
import ae.mitevel.dari.core.repos.application.getDownloadLicenseTypeKey
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun downloadProfessionalLicense(
    service: DocumentsService,
    applicationType: ApplicationType,
    applicationId: Long
): Response<ResponseBody> {
    // The service takes this key rather than the ApplicationType, so the mapping has to come
    // before the call.
    val types = getDownloadLicenseTypeKey(applicationType)
    return service.downloadProfessionalLicense(types, applicationId)
}
