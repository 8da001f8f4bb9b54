/*
 * Holds the state of one current application and gives the UI its steps, fields, documents and
 * lifecycle calls as LiveData or suspend results. Remote calls go through networkOnlyLiveData or
 * networkOnlySuspend, each paired with a callback that maps or passes on the response. Steps,
 * fields and groups are cached in memory per step key. getApplicationSteps can answer from that
 * cache, while the field and group getters only read it. clearCurrentApplicationCache returns the
 * id, number, status, step lists and maps to their empty or unknown defaults.
 */
package ae.mitevel.dari.core.repos.application

import java.io.File
import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.local.dao.ApplicationDao
import ae.mitevel.dari.core.local.dao.PageKeyDao
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKeyPanel
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKeyStep
import ae.mitevel.dari.core.remote.response.ApplicationStepsAndFields
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Mutable, in-memory state lives in this instance, so every caller that injects the same instance
 * sees the same current application.
 */
class ApplicationRepoImp @Inject constructor(
    internal val remote: ApplicationDataSource,
    internal val documentRemote: DocumentsDataSource,
    private val applicationDao: ApplicationDao,
    private val keysDao: PageKeyDao
) : ApplicationRepo {
    /**
     * -1 marks that no application is current; clearCurrentApplicationCache sets it back to -1,
     * and cancelApplication deletes whatever id is stored here when it is called.
     */
    internal var _applicationId: Long = -1L
    internal var _applicationNumber: String? = null
    internal var _applicationStatus = ApplicationProgressStatus.UNKNOWN
    private var _canCancelApplication: Boolean = false
    override var offlineRemovedSteps: List<String> = emptyList()
    override var loadDocumentsSteps: List<String> = emptyList()
    /**
     * All three maps are keyed by step key; getApplicationSteps looks up a null key as the empty
     * string.
     */
    internal val stepsMap = mutableMapOf<String, List<ApplicationStep>>()
    internal val fieldsMap = mutableMapOf<String, List<ApplicationField>>()
    internal val groupsMap = mutableMapOf<String, List<ApplicationFieldGroup>>()
    /**
     * Panel keys for document-related groups; cached steps are not reused when any cached field of
     * the step has one of these as its groupKey.
     */
    internal val uploadedDocumentsPanels = listOf(
        ApplicationWorkflowKeyPanel.UPLOADED_DOCUMENT.key,
        ApplicationWorkflowKeyPanel.APPLICATION_DOCUMENT_REVIEW.key,
        ApplicationWorkflowKeyPanel.UPLOAD_DOCUMENT.key,
        ApplicationWorkflowKeyPanel.POA_DOCUMENT_REVIEW.key,
        ApplicationWorkflowKeyPanel.USER_DOCUMENTS.key,
        ApplicationWorkflowKeyPanel.APPLICATION_DOCUMENTS.key,
        ApplicationWorkflowKeyPanel.REP_DOCUMENTS.key,
        ApplicationWorkflowKeyPanel.REP_REP_DOCUMENTS.key,
        ApplicationWorkflowKeyPanel.POA_DOCUMENTS.key,
    )
    /**
     * Step keys that always skip the step cache and are loaded from the network again.
     */
    internal val uploadedDocumentsSteps = listOf(
        ApplicationWorkflowKeyStep.SELL_ADD_POA.key,
        ApplicationWorkflowKeyStep.UPLOAD_DOCUMENTS.key,
        ApplicationWorkflowKeyStep.UPLOAD_DOCUMENT.key,
        ApplicationWorkflowKeyStep.WM_ONLINE_DOCUMENTS.key,
        ApplicationWorkflowKeyStep.REVIEW.key,
        ApplicationWorkflowKeyStep.WM_ONLINE_REVIEW.key,
        ApplicationWorkflowKeyStep.WM_ONLINE_BUYER_DETAILS.key,
        ApplicationWorkflowKeyStep.UPLOAD_DOCUMENTS_MAKER.key,
        ApplicationWorkflowKeyStep.REVIEW_MAKER.key,
        ApplicationWorkflowKeyStep.ONLINE_DOCUMENTS.key,
        ApplicationWorkflowKeyStep.ONLINE_REVIEW.key,
        ApplicationWorkflowKeyStep.BASIC_DETAILS.key,
        ApplicationWorkflowKeyStep.EVENT_DETAILS.key,
        ApplicationWorkflowKeyStep.DOCUMENTS.key,
        ApplicationWorkflowKeyStep.POA_DETAILS.key,
    )

    /**
     * These four properties only forward to their backing fields, with no checks or side effects.
     */
    override var applicationId: Long
        get() = _applicationId
        set(value) {
            this._applicationId = value
        }

    override var applicationNumber: String?
        get() = _applicationNumber
        set(value) {
            this._applicationNumber = value
        }

    override var applicationStatus: ApplicationProgressStatus
        get() = _applicationStatus
        set(value) {
            this._applicationStatus = value
        }

    override var canCancelApplication: Boolean
        get() {
            return _canCancelApplication
        }
        set(value) {
            _canCancelApplication = value
        }

    /**
     * A null outputPath or fileName becomes an empty string before the download call.
     */
    override suspend fun downloadPreviewContractByAppId(
        type: ApplicationType,
        applicationId: Long,
        outputPath: String?,
        fileName: String?
    ): Result<File> = networkOnlySuspend(
        { downloadPreviewContract(type, applicationId, outputPath.orEmpty(), fileName.orEmpty()) },
        ::passThroughPreviewContract
    )

    override fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        stepKey: String?
    ): LiveData<Result<List<ApplicationStep>>> {
        // For example, a null stepKey reads the entry stored under "".
        val steps = stepsMap[stepKey ?: ""]
        if (steps != null) {
            // Here a null stepKey is used as the key itself, which finds no fields, so a null key
            // always takes the network path below.
            val fields = fieldsMap[stepKey]
            // Cached steps are reused only when the step has fields and none of them belong to a documents panel
            if (!fields.isNullOrEmpty() && stepKey !in uploadedDocumentsSteps &&
                fieldsMap[stepKey]?.none { uploadedDocumentsPanels.contains(it.groupKey) } == true
            ) {
                return MutableLiveData(Result.success(steps))
            }
        }
        // The lambda receives this repo, the workflow group and the step key to handle the loaded
        // steps and fields.
        return networkOnlyLiveData(
            { loadApplicationSteps(workflow, stepKey) },
            GetApplicationStepsLambda(this, workflow, workflowGroup, stepKey)::invoke
        )
    }

    /**
     * Never triggers a load: a step key with no cached fields gives a success holding an empty
     * list, not an error.
     */
    override fun getApplicationStepFields(stepKey: String): LiveData<Result<List<ApplicationField>>> {
        val data = MutableLiveData<Result<List<ApplicationField>>>()
        data.value = Result.success(fieldsMap[stepKey] ?: emptyList())
        return data
    }

    /**
     * Like getApplicationStepFields, this returns a success with an empty list for any unknown
     * step key.
     */
    override fun getApplicationGroups(stepKey: String): LiveData<Result<List<ApplicationFieldGroup>>> {
        val data = MutableLiveData<Result<List<ApplicationFieldGroup>>>()
        data.value = Result.success(groupsMap[stepKey] ?: emptyList())
        return data
    }

    /**
     * This implementation always returns an error; createApplication calls this method on the repo
     * it is given, so that repo's version decides the real request.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse> {
        return Result.error()
    }

    override fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo
    ): LiveData<Result<ApplicationCreationConfirmation>> {
        // The remote call comes from the passed repo, but the response is always stored through
        // this instance's storeCreatedApplication.
        return networkOnlyLiveData(
            { repo.getCreateApplicationRemoteCall(applicationType, remote, params) },
            ::storeCreatedApplication
        )
    }

    /**
     * The response is returned unchanged as the result value.
     */
    override fun dotNetCheckoutApplication(applicationType: ApplicationType): LiveData<Result<RemoteResponse<Any>>> =
        networkOnlyLiveData({ checkoutDotNetApplication(applicationType) }, { it })

    override fun cancelApplication(status: CancelApplicationStatus): LiveData<Result<Any>> {
        val cancelledId = _applicationId
        return networkOnlyLiveData(
            { remote.cancelApplication(cancelledId, status) },
            {
                // The id is taken when cancel is called, so clearing or switching the current
                // application meanwhile does not change which one is removed here.
                applicationDao.deleteApplicationByID(cancelledId)
                // Page keys are matched by the hash of ApplicationEntity and the id as text, for
                // example cancelledId 42 removes the keys for item "42" together with the stored
                // row.
                keysDao.deleteKeysByItemId(BaseRemoteMediator.pageClassHash(ApplicationEntity::class), cancelledId.toString())
                // The remote response itself is the result, after the local cleanup.
                it
            }
        )
    }

    /**
     * Uploads run when the result is first observed (DocumentsUploadLiveData); stepKey is marked
     * complete once they succeed.
     */
    override fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        stepKey: String?
    ): LiveData<Result<List<String>>> =
        DocumentsUploadLiveData(applicationType, workflow, documents, this, stepKey)

    /**
     * documentId is passed to downloadDocumentFile second, ahead of the type and subtype, unlike
     * the order of this method's parameters.
     */
    override fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
        outOutputPath: String,
        documentName: String,
        documentId: Long
    ): LiveData<Result<File>> = networkOnlyLiveData(
        {
            downloadDocumentFile(
                applicationWorkflow,
                documentId,
                applicationType,
                documentType,
                documentSubtype,
                outOutputPath,
                documentName
            )
        },
        ::passThroughDownloadedDocument
    )

    /**
     * The fetched response is turned into UploadedDocument items by mapUploadedDocuments.
     */
    override fun getUploadedDocuments(): LiveData<Result<List<UploadedDocument>>> =
        networkOnlyLiveData({ fetchUploadedDocuments() }, ::mapUploadedDocuments)

    /**
     * No local state is changed; the delete result goes through passThroughDeleteResult.
     */
    override fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
    ): LiveData<Result<Any>> = networkOnlyLiveData(
        { deleteDocumentFromRemote(applicationType, documentType, documentSubtype) },
        ::passThroughDeleteResult
    )

    /**
     * The maps are cleared before the id is reset. Status goes through its property setter, which
     * writes the same backing field. _canCancelApplication keeps its value.
     */
    override fun clearCurrentApplicationCache() {
        stepsMap.clear()
        groupsMap.clear()
        fieldsMap.clear()
        _applicationId = -1L
        _applicationNumber = null
        applicationStatus = ApplicationProgressStatus.UNKNOWN
        loadDocumentsSteps = emptyList()
        offlineRemovedSteps = emptyList()
    }

    /**
     * Pairs parsed steps and fields with optional uploaded documents and the panel key they belong
     * to; docs and docPanel default to null when no documents come with the steps.
     */
    data class StepsAndDocuments(
        val stepsAndFields: ApplicationStepsAndFields?,
        val docs: List<DocumentUploadResponse>? = null,
        val docPanel: String? = null
    )
}
