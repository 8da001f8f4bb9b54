package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import androidx.lifecycle.LiveData

/**
 * Every call except getPoaApplicationDetails returns a star-projected LiveData, so observers
 * receive values typed as Any? and must check or cast them themselves.
 */
interface ApplicationReviewRepo {
    fun createApplication(applicationType: ApplicationType, propertyID: Long?): Any?
    /**
     * step has a default but isDraft after it does not, so a caller that omits step has to pass
     * isDraft by name.
     */
    fun approveRequest(
        taskId: Long,
        applicationType: ApplicationType,
        applicationStep: ApplicationStep,
        ownerSelected: Boolean
    ): Any?
    fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
        delegate: String?,
    ): Any?
    fun cancelContract(applicationId: Long, applicationType: ApplicationType, contractCancellationDate: String): Any?
    fun getApplicationHistory(id: Long): LiveData<Result<Unit>>
    fun getApplicationDetails(
        applicationId: Long,
        applicationType: ApplicationType,
    ): Any?
    fun getCertificateApplicationDetails(id: Long, isWaterCert: Boolean?): LiveData<Result<CertificateAndPropertyResponse>>
    fun getPmaApplicationDetails(id: Long): LiveData<Result<Unit>>
    fun getPmaApplicationDetailsDocumentsProperties(id: Long): Any?
    /**
     * Unlike the other lookups, this suspends and returns one nullable result instead of a
     * LiveData, so it must be called from a coroutine.
     */
    suspend fun getPoaApplicationDetails(id: Long): Any?
    /**
     * applicationId is nullable here, unlike the other calls.
     */
    fun initCertificate(applicationType: ApplicationType, id: Long?): Any?
    fun initCloseContract(applicationId: Long, ownerApp: Boolean): Any?
    /**
     * Keyed by contract number, not by application id.
     */
    fun terminateContractByCourt(applicationID: Long, dateOfTerminate: String): LiveData<Result<Unit>>
    fun getCompanyDetailsWithDocuments(companyRegNumber: Long): Any?
    fun returnRequest(
        applicationType: ApplicationType,
        taskId: Long,
        reason: String,
        cancelReason: CancelApplicationStatus?,
        isPaymentRejected: Boolean,
        ownerSelected: Boolean,
        applicationStep: ApplicationStep
    ): Any?
    fun fetchPaymentReceipt(taskId: Long): Any?
    fun downloadDocument(
        taskId: Long,
        applicantName: String?,
        propertyName: String?,
        outOutputPath: String,
        documentName: String,
        applicationType: ApplicationType,
        userId: Long,
    ): Any?
    fun postFeedback(
        applicationType: ApplicationType,
        applicationId: Long,
        propertyZone: String?,
        reviewData: HappinessMeterReviewData,
        preFix: String?,
    ): LiveData<Result<Unit>>
    fun submitPOATerminateApplication(parentKey: Long): Any?
}
