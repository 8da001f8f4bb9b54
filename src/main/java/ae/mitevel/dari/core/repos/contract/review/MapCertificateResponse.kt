/*
 * Turns a certificate-and-property request into its response form by delegating to
 * createCertificateResponse.
 */
package ae.mitevel.dari.core.repos.contract.review

internal fun ApplicationReviewRepoImpl.mapCertificateResponse(
    certificateAndPropertyRequest: CertificateAndPropertyRequest
): CertificateAndPropertyResponse {
    return createCertificateResponse(certificateAndPropertyRequest)
}
