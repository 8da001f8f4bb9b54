package ae.mitevel.dari.core.repos.contract.review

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

    fun returnRequest(
        applicationType: ApplicationType,
        applicationId: Long,
        reason: String,
        status: CancelApplicationStatus,
        isDraft: Boolean,
        withId: Boolean,
        step: ApplicationStep? = null
    ): LiveData<*>

    /**
     * step has a default but isDraft after it does not, so a caller that omits step has to pass
     * isDraft by name.
     */
    fun approveRequest(
        applicationId: Long,
        applicationType: ApplicationType,
        step: ApplicationStep? = null,
        isDraft: Boolean
    ): LiveData<*>

    fun getApplicationDetails(
        applicationId: Long,
        applicationType: ApplicationType,
    ): LiveData<*>

    /**
     * Unlike the other lookups, this suspends and returns one nullable result instead of a
     * LiveData, so it must be called from a coroutine.
     */
    suspend fun getPoaApplicationDetails(
        applicationId: Long
    ): Any?

    fun getPmaApplicationDetails(
        pmaId: Long
    ): LiveData<*>

    fun getPmaApplicationDetailsDocumentsProperties(
        pmaId: Long
    ): LiveData<*>

    fun getApplicationHistory(
        applicationId: Long
    ): LiveData<*>

    fun createApplication(
        applicationType: ApplicationType,
        ownerContractId: Long?
    ): LiveData<*>

    fun downloadDocument(
        applicationId: Long,
        fileId: String,
        fileName: String,
        mimeType: String,
        parentName: String,
        applicationType: ApplicationType,
        isNotify: Long
    ): LiveData<*>

    fun postFeedback(
        applicationType: ApplicationType,
        applicationId: Long,
        message: String,
        applicationRating: HappinessMeterReviewData,
        source: String

    ): LiveData<*>


    /**
     * applicationId is nullable here, unlike the other calls.
     */
    fun initCertificate(
        applicationType: ApplicationType,
        applicationId: Long?
    ): LiveData<*>


    fun getCertificateApplicationDetails(
        applicationId: Long,
        isTransitionCertificate: Boolean?
    ): LiveData<*>


    fun getCompanyDetailsWithDocuments(
        companyId: Long
    ): LiveData<*>

    fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
        message: String
    ): LiveData<*>

    fun cancelContract(
        applicationId: Long,
        type: ApplicationType,
        message: String
    ): LiveData<*>

    /**
     * Keyed by contract number, not by application id.
     */
    fun terminateContractByCourt(
        contractNumber: Long,
        message: String
    ): LiveData<*>

    fun fetchPaymentReceipt(applicationId: Long): LiveData<*>

    fun submitPOATerminateApplication(applicationId: Long): LiveData<*>

    fun initCloseContract(poaId: Long, showPopup: Boolean): LiveData<*>
}
