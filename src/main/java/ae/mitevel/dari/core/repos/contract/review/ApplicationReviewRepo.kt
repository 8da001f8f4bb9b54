/*
 * Declares the operations for reviewing and managing applications: creating, approving, returning
 * and cancelling them, closing or court-terminating contracts, and fetching history, details,
 * certificates, payment receipts, documents and feedback. The calls are independent of one
 * another, and only getPoaApplicationDetails suspends.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAApplicationResponse
import androidx.lifecycle.LiveData
import java.io.File

/**
 * Every call except getPoaApplicationDetails returns a LiveData that emits Loading and then the
 * result.
 */
interface ApplicationReviewRepo {
    /**
     * contractId is nullable, so an application can be created without a contract id.
     */
    fun createApplication(applicationType: ApplicationType, contractId: Long?): LiveData<Result<ApplicationCreationConfirmation>>
    /**
     * The caller passes the current ApplicationStep and whether it acts as owner; the outcome
     * arrives as a String.
     */
    fun approveRequest(
        applicationID: Long,
        applicationType: ApplicationType,
        applicationStep: ApplicationStep,
        isOwner: Boolean
    ): LiveData<Result<String>>
    /**
     * reason is nullable, so a cancellation can be sent with a status alone.
     */
    fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
        reason: String?,
    ): LiveData<Result<String>>
    /**
     * The cancellation date is a plain String, so its format is not checked by this signature; the
     * result carries no value beyond success or failure.
     */
    fun cancelContract(applicationID: Long, applicationType: ApplicationType, contractCancellationDate: String): LiveData<Result<Unit>>
    fun getApplicationHistory(applicationID: Long): LiveData<Result<List<ApplicationHistoryStep>>>
    fun getApplicationDetails(
        applicationId: Long,
        applicationType: ApplicationType,
    ): LiveData<Result<LeasePropertyDetailsAndPropertyAndDocumentResponse>>
    /**
     * downloadedAsProperties is a nullable Boolean, so callers can pass true, false or null.
     */
    fun getCertificateApplicationDetails(applicationId: Long, downloadedAsProperties: Boolean?): LiveData<Result<CertificateAndPropertyResponse>>
    fun getPmaApplicationDetails(applicationID: Long): LiveData<Result<AddPMAApplicationDetailsResponse>>
    fun getPmaApplicationDetailsDocumentsProperties(applicationID: Long): LiveData<Result<PmaApplicationDetailsWithDocumentResponse>>
    /**
     * Unlike the other lookups, this suspends and returns one result instead of a LiveData, so it
     * must be called from a coroutine.
     */
    suspend fun getPoaApplicationDetails(applicationID: Long): Result<AddPOAApplicationResponse>
    /**
     * propertyId is nullable here, unlike the other calls.
     */
    fun initCertificate(applicationType: ApplicationType, propertyId: Long?): LiveData<Result<CertificateAndPropertyResponse>>
    fun initCloseContract(applicationID: Long, secondPartyApprovalRequired: Boolean): LiveData<Result<String>>
    /**
     * As with cancelContract, the termination date is passed as an unchecked String.
     */
    fun terminateContractByCourt(applicationID: Long, dateOfTerminate: String): LiveData<Result<String>>
    fun getCompanyDetailsWithDocuments(applicationID: Long): LiveData<Result<CompanyDetailsWithDocumentResponse>>
    /**
     * Here applicationType and status may be null, but rejectReason and applicationStep are
     * required; isOwner and isTerminator are passed as separate flags.
     */
    fun returnRequest(
        applicationType: ApplicationType?,
        applicationId: Long,
        rejectReason: String,
        status: CancelApplicationStatus?,
        isOwner: Boolean,
        isTerminator: Boolean,
        applicationStep: ApplicationStep
    ): LiveData<Result<String>>
    fun fetchPaymentReceipt(applicationID: Long): LiveData<Result<PaymentReceiptWrapper>>
    /**
     * Document type and subtype may be null, while documentId, the output path and the document
     * name are always required; the result is a File.
     */
    fun downloadDocument(
        applicationID: Long,
        documentType: String?,
        documentSubType: String?,
        outOutputPath: String,
        documentName: String,
        applicationType: ApplicationType,
        documentId: Long,
    ): LiveData<Result<File>>
    /**
     * Both the numeric id and the application number are passed, along with a language string.
     */
    fun postFeedback(
        applicationType: ApplicationType,
        applicationId: Long,
        applicationNumber: String,
        feedback: HappinessMeterReviewData,
        language: String,
    ): LiveData<Result<String>>
    fun submitPOATerminateApplication(applicationId: Long): LiveData<Result<String>>
}
