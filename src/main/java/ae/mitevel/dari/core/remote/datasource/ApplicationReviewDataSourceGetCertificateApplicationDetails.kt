/*
 * Fetches certificate application details for an ID; the nullable isCertError flag is forwarded as
 * given, null included, to apiServices.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import retrofit2.Response

internal suspend fun ApplicationReviewDataSource.getCertificateApplicationDetailsCall(
    applicationID: Long,
    isCertError: Boolean?
): Response<RemoteResponse<CertificateApplicationResponse>> =
    apiServices.getCertificateApplicationDetails(applicationID, isCertError)
