/*
 * Starts a certificate request for the given application type. When a property id is supplied, it
 * pairs the returned certificate with that property's details, looked up under the ELMS system
 * type. A failed call comes back as a copy of its error, and any other non-success result comes
 * back as a plain error.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationReviewRepoImpl.fetchCertificate(
    applicationType: ApplicationType,
    propertyId: Long?
): Result<CertificateAndPropertyRequest> {
    val result = remote.initCertificate(applicationType,propertyId)
    if (result is Result.Success) {
        val certificate = result.data.result
        if (propertyId != null){
            // The third argument is passed as null.
            val propertyResult = propertyDataSource.getPropertyDetails(propertyId,PropertySystemType.ELMS,null)
            return Result.success(CertificateAndPropertyRequest(certificate,propertyResult))
        }
        return Result.success(CertificateAndPropertyRequest(certificate))
    } else
        return if (result is Result.Error) result.copy() else Result.error()
}
