package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.response.ApplicationWorkflowUrl
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.ContractResponse
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import androidx.lifecycle.LiveData

/**
 * The current application (id, number, status) and the workflow calls shared by every
 * application flow.
 */
interface ApplicationRepo {
    var offlineRemovedSteps: List<String>
    var loadDocumentsSteps: List<String>
    var applicationId: Long
    var applicationNumber: String?
    var applicationStatus: ApplicationProgressStatus
    var canCancelApplication: Boolean
    /**
     * A suspend function like getCreateApplicationRemoteCall, returning a Result rather than LiveData.
     */
    suspend fun downloadPreviewContractByAppId(
        type: ApplicationType,
        applicationId: Long,
        applicationNumber: String?,
        contractType: String?
    ): Result<ContractResponse>
    fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        stepKey: String?
    ): LiveData<Result<List<ApplicationWorkflow>>>
    fun getApplicationStepFields(stepKey: String): LiveData<Result<List<ApplicationField>>>
    fun getApplicationGroups(stepKey: String): LiveData<Result<List<ApplicationWorkflowGroup>>>
    /**
     * A suspend function that must be called from a coroutine; each flow's repo overrides it.
     */
    suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse>
    /**
     * A second ApplicationRepo is passed as shareRepo alongside this one.
     */
    fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo
    ): LiveData<Result<CreateApplicationResponse>>
    fun dotNetCheckoutApplication(applicationType: ApplicationType): LiveData<Result<ApplicationWorkflowUrl>>
    fun cancelApplication(status: CancelApplicationStatus): LiveData<Result<Any>>
    fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<DocumentUploadResponse>,
        docPanel: String?
    ): LiveData<Result<List<DocumentUploadResponse>?>>
    fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        documentId: String?,
        outOutputPath: String,
        documentName: String,
        applicationId: Long
    ): LiveData<Result<DocumentUploadResponse?>>
    fun getUploadedDocuments(): LiveData<Result<List<DocumentUploadResponse>?>>
    fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        documentId: String?,
    ): LiveData<Result<RemoteResponse<Any>>>
    fun clearCurrentApplicationCache()

    // Marker for the parameters passed when creating an application
    interface CreateApplicationParams
}
