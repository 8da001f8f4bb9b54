/*
 * Starts a certificate application on the server by converting the application type to its remote
 * key and sending it with the property ID.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.InitCertificateRequest
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.application.getRemoteKey
import retrofit2.Response

/**
 * getRemoteKey() maps the local ApplicationType to a remote form whose key string goes into the
 * InitCertificateRequest body; a null propertyID is passed through as is.
 */
internal suspend fun ApplicationReviewDataSource.initCertificateCall(
    applicationType: ApplicationType,
    propertyID: Long?
): Response<RemoteResponse<CertificateApplicationResponse>> =
    apiServices.initCertificate(InitCertificateRequest(applicationType.getRemoteKey().key, propertyID))
