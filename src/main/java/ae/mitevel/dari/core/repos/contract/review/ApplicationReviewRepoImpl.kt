/*
 * Implements ApplicationReviewRepo by pairing, for each operation, a request block with a mapping
 * block and handing both to networkOnlyLiveData, or to networkOnlySuspend for the POA details. The
 * constructor's data sources, DAOs and user repository are internal, so helper code in the same
 * module can reach them through this instance. The class holds no mutable state of its own. Some
 * requests come from small callables built with this repository and invoked at once, while others
 * are plain helper functions. createCertificateResponse joins a certificate response with optional
 * property details.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.dao.ApplicationDao
import ae.mitevel.dari.core.local.dao.PageKeyDao
import ae.mitevel.dari.core.local.dao.TaskDao
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.ApplicationReviewDataSource
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.FeedbackDataSource
import ae.mitevel.dari.core.remote.datasource.POADataSource
import ae.mitevel.dari.core.remote.datasource.PropertyDataSource
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

/**
 * Each method wraps one remote call, made by the helper files beside this class. The second block
 * passed to the network helpers maps the response, and clears the local cache where it is kept.
 */
class ApplicationReviewRepoImpl @Inject constructor(
    internal val remote: ApplicationReviewDataSource,
    internal val applicationRemote: ApplicationDataSource,
    internal val documentRemote: DocumentsDataSource,
    internal val propertyDataSource: PropertyDataSource,
    internal val poaDataSource: POADataSource,
    internal val companyDataSource: CompanyDataSource,
    internal val drcDataSource: DRCDataSource,
    internal val applicationDao: ApplicationDao,
    internal val keysDao: PageKeyDao,
    internal val taskDao: TaskDao,
    internal val feedbackDataSource: FeedbackDataSource,
    internal val userRepo: UserRepo
) : ApplicationReviewRepo {
    /**
     * Empty: it declares no members, though companion extensions can still be declared on it.
     */
    companion object {}

    /**
     * contractId may be null and is passed to the request unchanged.
     */
    override fun createApplication(applicationType: ApplicationType, contractId: Long?) =
        networkOnlyLiveData({
            createApplicationRequest(applicationType, contractId)
        }, { createApplicationResult(it) })

    /**
     * Uses the same mapper, unwrapApproveResponse, as returnRequest, so approve and return results
     * come back in one shape.
     */
    override fun approveRequest(
        applicationID: Long,
        applicationType: ApplicationType,
        applicationStep: ApplicationStep,
        isOwner: Boolean
    ) =
        networkOnlyLiveData({
            // The endpoint is picked from the type, the caller's side and the step.
            approveRequestResult(applicationType, isOwner, applicationID, applicationStep)
        }, { unwrapApproveResponse(it) })

    override fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
        reason: String?,
    ) =
        networkOnlyLiveData({
            // The request and the mapper are two overloads of cancelApplicationResult, told apart
            // by arity: three arguments here, and the id plus the response in the mapper.
            cancelApplicationResult(
                applicationId,
                status,
                reason
            )
        }, {
            // drop the cached application, its pending tasks and its page keys
            cancelApplicationResult(applicationId, it)
        })

    /**
     * The mapping block is empty, so it discards the response and yields Unit.
     */
    override fun cancelContract(applicationID: Long, applicationType: ApplicationType, contractCancellationDate: String) =
        networkOnlyLiveData({
            cancelContractRequest(
                applicationType,
                applicationID,
                contractCancellationDate
            )
        }, { })


    override fun getApplicationHistory(applicationID: Long) =
        networkOnlyLiveData(
            {
                fetchApplicationHistory(applicationID)
            }, { unwrapApplicationHistory(it) })

    /**
     * applicationType only steers the fetch; every response goes through mapToLeaseDetailsResponse
     * whatever the type.
     */
    override fun getApplicationDetails(
        applicationId: Long,
        applicationType: ApplicationType,
    ) =
        networkOnlyLiveData(
            {
                fetchApplicationDetails(applicationId, applicationType)
            }, { mapToLeaseDetailsResponse(it) })

    /**
     * downloadedAsProperties is nullable and is forwarded as is, so null is a third case besides
     * true and false.
     */
    override fun getCertificateApplicationDetails(applicationId: Long, downloadedAsProperties: Boolean?) =
        networkOnlyLiveData(
            {
                fetchCertificateApplicationDetails(applicationId, downloadedAsProperties)
            }, {
                mapCertificateAndPropertyResponse(it)
            })


    override fun getPmaApplicationDetails(applicationID: Long) =
        networkOnlyLiveData(
            {
                // GetPmaApplicationDetails is built with this repository and the id, then invoked;
                // its mapper is a fresh GetPmaApplicationDetailsResponse for each response.
                GetPmaApplicationDetails(this, applicationID)()
            }, { GetPmaApplicationDetailsResponse()(it) })

    override fun getPmaApplicationDetailsDocumentsProperties(applicationID: Long) =
        networkOnlyLiveData(
            {
                // Unlike the plain PMA details mapper, this mapper is built with the repository,
                // so it can use the repository's sources while mapping.
                GetPmaApplicationDetailsDocumentsProperties(this, applicationID)()
            }, { GetPmaApplicationDetailsDocumentsPropertiesMapper(this)(it) })


    /**
     * The only suspend member: it must be called from a coroutine, and it uses networkOnlySuspend
     * instead of networkOnlyLiveData.
     */
    override suspend fun getPoaApplicationDetails(applicationID: Long) = networkOnlySuspend({
        GetPoaApplicationDetails(this, applicationID)()
    }, { GetPoaApplicationDetailsResponse()(it) })


    /**
     * propertyId may be null and is forwarded unchanged to fetchCertificate.
     */
    override fun initCertificate(applicationType: ApplicationType, propertyId: Long?) =
        networkOnlyLiveData(
            {
                fetchCertificate(applicationType, propertyId)
            }, {
                mapCertificateResponse(it)
            })

    override fun initCloseContract(applicationID: Long, secondPartyApprovalRequired: Boolean) =
        networkOnlyLiveData({
            fetchCloseContract(applicationID, secondPartyApprovalRequired)
        }, { mapCloseContractResponse(it) })

    /**
     * dateOfTerminate is passed on as an unparsed string; any format check lies in the request
     * helper.
     */
    override fun terminateContractByCourt(applicationID: Long, dateOfTerminate: String) =
        networkOnlyLiveData({

            terminateContractByCourtRequest(applicationID, dateOfTerminate)
        }, { terminateContractByCourtResponseResult(it) })

    override fun getCompanyDetailsWithDocuments(applicationID: Long) =
        networkOnlyLiveData({
            // The mapper is constructed with this repository, the same pattern as the PMA
            // documents mapper.
            fetchCompanyDetailsWithDocuments(applicationID)
        }, { GetCompanyDetailsWithDocuments(this)(it) })

    override fun returnRequest(
        applicationType: ApplicationType?,
        applicationId: Long,
        rejectReason: String,
        status: CancelApplicationStatus?,
        isOwner: Boolean,
        isTerminator: Boolean,
        applicationStep: ApplicationStep
    ) =
        networkOnlyLiveData({
            // The argument order differs from this method's parameters: isTerminator comes second,
            // applicationId third, and status, which may be null like applicationType, comes last.
            returnRequestResult(
                applicationType,
                isTerminator,
                applicationId,
                isOwner,
                rejectReason,
                applicationStep,
                status
            )
        }, { unwrapApproveResponse(it) })

    override fun fetchPaymentReceipt(applicationID: Long) =
        networkOnlyLiveData(
            {
                fetchPaymentReceiptRequest(applicationID)
            }, { fetchPaymentReceiptResult(it) })

    /**
     * The mapping block `{ it }` returns the download response unchanged.
     */
    override fun downloadDocument(
        applicationID: Long,
        documentType: String?,
        documentSubType: String?,
        outOutputPath: String,
        documentName: String,
        applicationType: ApplicationType,
        documentId: Long,
    ) =
        networkOnlyLiveData({
            // The request takes these arguments in a different order from this method's
            // parameters: type second, documentId before the output path.
            downloadDocumentRequest(
                applicationID,
                applicationType,
                documentType,
                documentSubType,
                documentId,
                outOutputPath,
                documentName
            )

        }, { it })

    override fun postFeedback(
        applicationType: ApplicationType,
        applicationId: Long,
        applicationNumber: String,
        feedback: HappinessMeterReviewData,
        language: String,
    ) =
        networkOnlyLiveData({
            // submitFeedback takes feedback second and the applicationId last, unlike this
            // method's parameter order.
            submitFeedback(
                applicationType,
                feedback,
                applicationNumber,
                language,
                applicationId
            )

        }, { postFeedbackResult(it) })

    override fun submitPOATerminateApplication(applicationId: Long) =
        networkOnlyLiveData({
            // POA termination needs only the application id; the type and step used by the other
            // approval calls are not passed.
            submitPoaTerminateRequest(applicationId)
        }, { submitPoaTerminateResponseResult(it) })

    // Pairs the certificate response with the property details, when those were loaded successfully
    internal fun createCertificateResponse(request: CertificateAndPropertyRequest?): CertificateAndPropertyResponse {
        // A null request makes both parts of the result null.
        val propertyDetailsResponse = request?.propertyDetailsResponse
        // Only a Result.Success yields property details; any other Result becomes null without
        // raising. For example, a request holding certificate c and a Success whose data.result is
        // p gives (c, p), and a non-Success result gives (c, null).
        val propertyDetails =
            if (propertyDetailsResponse is Result.Success) propertyDetailsResponse.data.result else null
        // The certificate response is kept even when the property details are missing, so callers
        // must handle a null second part.
        return CertificateAndPropertyResponse(request?.certificateResponse, propertyDetails)
    }

}
