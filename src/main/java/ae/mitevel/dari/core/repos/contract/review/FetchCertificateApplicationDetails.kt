/*
 * Fetches certificate application details, passing the optional certificate-error flag through
 * unchanged. When the result carries an ELMS property id, it also loads that property from ELMS.
 * Remote errors are copied through, and other non-success results become a generic error.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result

internal suspend fun ApplicationReviewRepoImpl.fetchCertificateApplicationDetails(
    applicationID: Long,
    isCertError: Boolean?
): Result<CertificateAndPropertyRequest> =
    when (val applicationResponse = remote.getCertificateApplicationDetails(applicationID, isCertError)) {
        is Result.Success -> {
            val certificateResponse = applicationResponse.data.result
            val elmsPropertyId = certificateResponse?.elmsPropertyId
            // A null result or a missing elmsPropertyId yields a request holding only the
            // certificate response, with no property lookup.
            if (elmsPropertyId == null) {
                Result.success(CertificateAndPropertyRequest(certificateResponse))
            } else {
                val propertyDetails = propertyDataSource.getPropertyDetails(
                    elmsPropertyId,
                    PropertySystemType.ELMS,
                    null
                )
                Result.success(CertificateAndPropertyRequest(certificateResponse, propertyDetails))
            }
        }

        is Result.Error -> applicationResponse.copy()
        else -> Result.error()
    }
