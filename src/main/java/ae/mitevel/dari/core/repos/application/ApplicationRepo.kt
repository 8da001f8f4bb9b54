package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import androidx.lifecycle.LiveData
import okhttp3.MultipartBody

/**
 * Most calls return LiveData<*> or Any?, so callers must cast emitted values to the type they
 * expect.
 */
interface ApplicationRepo {
    fun setLoadDocumentsSteps(loadStepNames: List<String>)
    fun getUploadedDocuments(): LiveData<*>
    fun setCanCancelApplication(canCancelApp: Boolean)
    fun getCanCancelApplication(): Boolean
    fun setApplicationNumber(applicationNumber: String)
    /**
     * The number may be null, but the id is a non-null Long, so callers check only the number for
     * absence.
     */
    fun getApplicationNumber(): String?
    fun setApplicationId(id: Long)
    fun getApplicationId(): Long
    fun setApplicationStatus(value: ApplicationProgressStatus?)
    fun getApplicationStatus(): ApplicationProgressStatus?
    fun getApplicationSteps(
        applicationType: ApplicationWorkflow,
        sortType: ApplicationWorkflowGroup,
        applicationName: String
    ): LiveData<*>

    fun getApplicationGroups(
        applicationType: String
    ): LiveData<*>

    fun dotNetCheckoutApplication(applicationType: ApplicationType): LiveData<*>
    /**
     * A second ApplicationRepo is passed as shareRepo alongside this one.
     */
    fun createApplication(
        applicationType: ApplicationType,
        params: CreateApplicationParams,
        shareRepo: ApplicationRepo
    ): LiveData<*>

    fun deleteDocument(
        applicationType: ApplicationType,
        applicationNumber: String,
        documentCode: String
    ): LiveData<*>

    fun uploadDocuments(applicationType: ApplicationType, applicationWorkflow: ApplicationWorkflow, docMap: MutableList<MultipartBody.Part>, applicationNumber: String):LiveData<*>
    /**
     * A suspend function that must be called from a coroutine; a null result must be handled by
     * the caller.
     */
    suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        dataSource: ApplicationDataSource,
        mapOfParams: CreateApplicationParams
    ):Any?

    fun setOfflineRemovedSteps(offlineCustomRemovedNames:List<String>)

    fun getApplicationStepFields(applicationType: String):LiveData<*>

    fun downloadDocument(
        applicationWorkflow: ApplicationWorkflow,

        ownerParty: ApplicationType,

        documentCode: String,

        contractNumber: String,

        identifier: String,

        extension: String,

        appId: Long,
    ):LiveData<*>
    /**
     * A suspend function like getCreateApplicationRemoteCall, returning Any? rather than LiveData.
     */
    suspend fun downloadPreviewContractByAppId(
        applicationType: ApplicationType,
        appId: Long,
        identifier: String,
        extension: String,
    ):Any?

    fun cancelApplication(params: CancelApplicationStatus):LiveData<*>

    fun clearCurrentApplicationCache()

    // Marker for the parameters passed when creating an application
    interface CreateApplicationParams
}
