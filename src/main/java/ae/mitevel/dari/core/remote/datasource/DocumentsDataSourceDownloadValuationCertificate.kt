/*
 * Downloads an application's valuation certificate. It first turns the application type into a key
 * with getDownloadLicenseTypeKey, then sends that key ahead of the id.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.repos.application.getDownloadLicenseTypeKey

suspend fun DocumentsDataSource.downloadValuationCertificate(
    applicationId: Long,
    applicationType: ApplicationType
) = service.downloadValuationCertificate(getDownloadLicenseTypeKey(applicationType), applicationId)
