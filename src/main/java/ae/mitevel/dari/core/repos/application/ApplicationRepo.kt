/*
 * Declares the contract for a repository that holds the state of one application in progress and
 * the calls that drive it: loading steps, fields and field groups; creating, checking out or
 * cancelling an application; and uploading, listing, downloading and deleting documents. Most
 * calls return LiveData wrapping a Result, so callers observe the outcome. The two suspend
 * functions return a Result directly and must run inside a coroutine. The mutable properties are
 * state shared between calls, and clearCurrentApplicationCache is declared alongside them.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import androidx.lifecycle.LiveData
import java.io.File

/**
 * The current application (id, number, status) and the workflow calls shared by every
 * application flow.
 */
interface ApplicationRepo {
    /**
     * Each of these properties is a var, so every implementation must provide both a getter and a
     * setter, and any holder of the repo can overwrite them.
     */
    var offlineRemovedSteps: List<String>
    var loadDocumentsSteps: List<String>
    /**
     * This is a non-null Long, so an implementation must give it some value even before an
     * application exists, while applicationNumber may stay null.
     */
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
        outputPath: String?,
        fileName: String?
    ): Result<File>
    /**
     * Here stepKey is nullable, unlike in getApplicationStepFields and getApplicationGroups, which
     * require a key.
     */
    fun getApplicationSteps(
        workflow: ApplicationWorkflow,
        workflowGroup: ApplicationWorkflowGroup,
        stepKey: String?
    ): LiveData<Result<List<ApplicationStep>>>
    fun getApplicationStepFields(stepKey: String): LiveData<Result<List<ApplicationField>>>
    fun getApplicationGroups(stepKey: String): LiveData<Result<List<ApplicationFieldGroup>>>
    /**
     * A suspend function that must be called from a coroutine; each flow's repo overrides it.
     */
    suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ): Result<CreateApplicationResponse>
    /**
     * Takes the repo to act on as an argument, along with the same type and params types as
     * getCreateApplicationRemoteCall, so a caller can pass a flow-specific implementation.
     */
    fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo
    ): LiveData<Result<ApplicationCreationConfirmation>>
    fun dotNetCheckoutApplication(applicationType: ApplicationType): LiveData<Result<RemoteResponse<Any>>>
    fun cancelApplication(status: CancelApplicationStatus): LiveData<Result<Any>>
    fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        stepKey: String?
    ): LiveData<Result<List<String>>>
    fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
        outOutputPath: String,
        documentName: String,
        documentId: Long
    ): LiveData<Result<File>>
    fun getUploadedDocuments(): LiveData<Result<List<UploadedDocument>>>
    /**
     * Identifies the document only by type and subtype, with no documentId as downloadDocument
     * takes.
     */
    fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String,
    ): LiveData<Result<Any>>
    /**
     * Returns nothing and is not a suspend function, so it runs synchronously on the caller's
     * thread.
     */
    fun clearCurrentApplicationCache()

    // Marker for the parameters passed when creating an application
    interface CreateApplicationParams
}
