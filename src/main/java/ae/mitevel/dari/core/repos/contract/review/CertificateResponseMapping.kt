/*
 * Builds a certificate response from the request by handing it straight to the repository's
 * createCertificateResponse.
 */
package ae.mitevel.dari.core.repos.contract.review

internal fun ApplicationReviewRepoImpl.mapCertificateAndPropertyResponse(
    request: CertificateAndPropertyRequest
): CertificateAndPropertyResponse {
    return createCertificateResponse(request)
}
