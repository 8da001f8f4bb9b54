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
 * Each method wraps one remote call. The second block passed to the network helpers holds the
 * local cache writes, and it is left empty where nothing is stored.
 */
class ApplicationReviewRepoImpl @Inject constructor(
    internal val remote: ApplicationReviewDataSource,
    private val applicationRemote: ApplicationDataSource,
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
    companion object {}

    override fun createApplication(applicationType: ApplicationType, propertyID: Long?) =
        networkOnlyLiveData({
            remote.createApplication(applicationType, propertyID)
        }, { })

    override fun approveRequest(
        taskId: Long,
        applicationType: ApplicationType,
        applicationStep: ApplicationStep,
        ownerSelected: Boolean
    ) =
        networkOnlyLiveData({
            // Only Reviewing and PaidByOwner have their own calls. For PaidByOwner the application
            // type is not sent and ownerSelected is; every other step ignores ownerSelected.
            when (applicationStep) {
                ApplicationStep.Reviewing -> {
                    remote.approveReviewRequest(taskId, applicationType)
                }
                ApplicationStep.PaidByOwner -> {
                    remote.approveRequestFeeRequest(taskId, ownerSelected)
                }
                else -> {
                    remote.approveRequest(taskId, applicationType)
                }
            }
        }, { })

    override fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
        delegate: String?,
    ) =
        networkOnlyLiveData({
            remote.cancelApplication(
                applicationId,
                status,
                delegate
            )
        }, {
            // drop the cached tasks and page keys of the cancelled application
            applicationDao.getApplication(applicationId)?.let { application ->
                taskDao.deleteTasks(application.applicationType)
            }
            // Page keys are removed by id whether or not the application was found in the cache.
            keysDao.deleteByApplicationId(applicationId)
        })

    override fun cancelContract(applicationId: Long, applicationType: ApplicationType, contractCancellationDate: String) =
        networkOnlyLiveData({
            remote.cancelContract(
                applicationId,
                applicationType,
                contractCancellationDate
            )
        }, { })


    override fun getApplicationHistory(id: Long) =
        networkOnlyLiveData(
            {
                remote.getApplicationHistory(id)
            }, { })

    override fun getApplicationDetails(
        applicationId: Long,
        applicationType: ApplicationType,
    ) =
        networkOnlyLiveData(
            {
                remote.getApplicationDetails(applicationId, applicationType)
            }, { result ->
                result.application?.let { application ->
                    applicationDao.upsert(application)
                    // The user is cached only when the response carries an English name.
                    application.userNameEn?.let { userName ->
                        userRepo.insertUser(application.userId, userName)
                    }
                }
            })

    override fun getCertificateApplicationDetails(id: Long, isWaterCert: Boolean?) =
        networkOnlyLiveData(
            {
                // A null flag means the certificate kind is not known, so the generic endpoint is
                // used; true selects the water endpoint and false the electricity one.
                when (isWaterCert) {
                    null -> remote.getCertificateApplicationDetails(id)

                    else -> {
                        if (isWaterCert) {
                            applicationRemote.getWaterCertificateApplication(id)
                        } else {
                            applicationRemote.getElectricityCertificateApplication(id)
                        }
                    }
                }
            }, {
                createCertificateResponse(it)
            })


    override fun getPmaApplicationDetails(id: Long) =
        networkOnlyLiveData(
            {
                remote.getPmaApplicationDetails(id)
            }, { })

    override fun getPmaApplicationDetailsDocumentsProperties(id: Long) =
        networkOnlyLiveData(
            {
                documentRemote.getPmaDocumentsPropertiesFiles(id)
            }, { result ->
                result.application?.let { application ->
                    applicationDao.upsert(application)
                }
            })


    override suspend fun getPoaApplicationDetails(id: Long) = networkOnlySuspend({
        poaDataSource.getPoaByID(id)
    }, { })


    override fun initCertificate(applicationType: ApplicationType, id: Long?) =
        networkOnlyLiveData(
            {
                // Without an id, details come from the property for this certificate type; with
                // one, they come from the existing application.
                if (id == null) {
                    propertyDataSource.getCertificatePropertyDetails(applicationType)
                } else {
                    applicationRemote.getCertificateInitiateDetails(applicationType, id)
                }
            }, {
                createCertificateResponse(it)
            })

    override fun initCloseContract(applicationId: Long, ownerApp: Boolean) =
        networkOnlyLiveData({
            // ownerApp picks the owner or the tenant variant of the close-contract details.
            when (ownerApp) {
                false -> applicationRemote.getCloseContractInitiateDetailsTenant(
                    applicationId,
                )
                true -> applicationRemote.getCloseContractInitiateDetailsOwner(applicationId)
            }
        }, { })

    override fun terminateContractByCourt(applicationID: Long, dateOfTerminate: String) =
        networkOnlyLiveData({

            remote.terminateContractByCourt(applicationID, dateOfTerminate)
        }, { })

    override fun getCompanyDetailsWithDocuments(companyRegNumber: Long) =
        networkOnlyLiveData({
            companyDataSource.getCompanyDetailsWithDocuments(companyRegNumber)
        }, {
            // The cached company is updated only when the response includes one.
            it.company?.let { company ->
                applicationDao.updateCompany(company)
            }
        })

    override fun returnRequest(
        applicationType: ApplicationType,
        taskId: Long,
        reason: String,
        cancelReason: CancelApplicationStatus?,
        isPaymentRejected: Boolean,
        ownerSelected: Boolean,
        applicationStep: ApplicationStep
    ) =
        networkOnlyLiveData({
            // A rejected payment overrides both application type and step, and then reason,
            // cancelReason and ownerSelected are not sent.
            when (isPaymentRejected) {
                //if payment rejected call the below API
                true -> remote.rejectPayment(taskId)
                // else move based on application type
                false -> {
                    // The alternate tenant and owner types are matched before the step, so a
                    // PaidByOwner step for these types still goes to the tenant or owner return
                    // call. ownerSelected is only sent in the PaidByOwner branch.
                    when (applicationType) {
                        ApplicationType.TENANT_ALTERNATE_APPLICATION_TYPE -> {
                            applicationRemote.returnTenantApplication(taskId, reason, cancelReason)
                        }
                        ApplicationType.OWNER_ALTERNATE_APPLICATION_TYPE -> {
                            applicationRemote.returnOwnerApplication(taskId, reason, cancelReason)
                        }
                        else -> {
                            when (applicationStep) {
                                ApplicationStep.PaidByOwner -> {
                                    remote.returnRequestFeeRequest(taskId, reason, cancelReason, ownerSelected)
                                }
                                else -> {
                                    remote.returnRequest(taskId, reason, cancelReason)
                                }
                            }

                        }
                    }
                }
            }
        }, { })

    override fun fetchPaymentReceipt(taskId: Long) =
        networkOnlyLiveData(
            {
                remote.fetchPaymentReceipt(taskId)
            }, { })

    override fun downloadDocument(
        taskId: Long,
        applicantName: String?,
        propertyName: String?,
        outOutputPath: String,
        documentName: String,
        applicationType: ApplicationType,
        userId: Long,
    ) =
        networkOnlyLiveData({
            // The data source takes these arguments in a different order from this method's
            // parameters: type second, userId before the output path. Keep the positions aligned
            // when changing either signature.
            remote.downloadDocument(
                taskId,
                applicationType,
                applicantName,
                propertyName,
                userId,
                outOutputPath,
                documentName
            )

        }, { })

    override fun postFeedback(
        applicationType: ApplicationType,
        applicationId: Long,
        propertyZone: String?,
        reviewData: HappinessMeterReviewData,
        preFix: String?,
    ) =
        networkOnlyLiveData({
            feedbackDataSource.postFeedback(
                applicationType = applicationType,
                preFix = preFix,
                applicationId = applicationId,
                propertyZone = propertyZone,
                reviewData = reviewData,
            )

        }, { })

    override fun submitPOATerminateApplication(parentKey: Long) =
        networkOnlyLiveData({
            poaDataSource.terminateApplication(parentKey)
        }, { })

    // Pairs the certificate response with the property details, when those were loaded successfully
    internal fun createCertificateResponse(request: CertificateAndPropertyRequest?): CertificateAndPropertyResponse {
        // A null request yields a response with both parts null. Property details are kept only
        // when their load returned Result.Success; any other result drops them, but the
        // certificate response is still passed on.
        val propertyDetailsResponse = request?.propertyDetailsResponse
        val propertyDetails =
            if (propertyDetailsResponse is Result.Success) propertyDetailsResponse.data.result else null
        return CertificateAndPropertyResponse(request?.certificateResponse, propertyDetails)
    }

}
