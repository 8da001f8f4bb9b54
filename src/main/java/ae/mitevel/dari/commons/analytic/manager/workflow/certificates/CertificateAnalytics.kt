/*
 * Declares the certificate-flow analytics calls: two screen views (confirmation and payment) and
 * five events covering submit success or failure and the download request, success and failure.
 * Each call carries the property and application ids, and most also the nullable application
 * number. The failure calls take a Result.Error so the error can go into the payload.
 */
package ae.mitevel.dari.commons.analytic.manager.workflow.certificates

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.Result

interface CertificateAnalytics {

    /**
     * Takes propertyId first and applicationType fourth, as successCertificateSubmit does, while
     * the other methods put applicationType first, so callers should pass arguments by name.
     */
    fun initCertificateConfirmation(
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        applicationType: ApplicationType,
        pending: Boolean
    )

    fun initCertificatePaymentScreen(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long
    )

    fun successCertificateSubmit(
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        applicationType: ApplicationType,
        pending: Boolean
    )

    fun failureCertificateSubmit(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        error: Result.Error
    )

    fun requestDownloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?
    )

    fun downloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?
    )

    fun failureDownloadCertificate(
        applicationType: ApplicationType,
        propertyId: Long,
        applicationId: Long,
        applicationNumber: String?,
        error: Result.Error
    )
}
