/*
 * Exposes the document endpoints of DocumentsService as suspend calls, each wrapped in getResult
 * from BaseDataSource, which receives the Moshi instance and token-expiration flow given to this
 * class. A call takes app-level values, turns them into the strings the service expects, and hands
 * them to one service method. Those strings come from ApplicationTypeKey.key,
 * ApplicationWorkflowKey.key, ApplicationStep.value, the language key in AppLanguageRepo, or
 * getRemoteKey, which swaps the sub-PMA type for the PMA one. The methods keep no state of their
 * own and may be called in any order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.UploadProfessionDocumentRequest
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKey
import ae.mitevel.dari.core.remote.service.DocumentsService
import ae.mitevel.dari.core.repos.AppLanguageRepo
import ae.mitevel.dari.core.repos.application.getDownloadLicenseTypeKey
import ae.mitevel.dari.core.repos.application.getRemoteKey
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The service is internal, so code in the same module can reach it without getResult; moshi and
 * tokenExpirationFlow are only handed to the base class.
 */
class DocumentsDataSource(
    internal val service: DocumentsService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
    private val appLanguageRepo: AppLanguageRepo
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * Sends the file at docPath as a multipart upload; uploadDocumentRequest builds the parts.
     */
    suspend fun uploadDocument(
        applicationId: Long,
        applicationType: ApplicationTypeKey,
        docType: String,
        docSubType: String,
        docPath: String,
        addedBy: Long?,
        ownerId: Long?,
        companyId: Long?
    ) = getResult {
        // The arguments go in a different order from this method's parameters, with
        // applicationType and docPath ahead of applicationId, and they are matched by position.
        // docType and docSubType are both String, and addedBy, ownerId and companyId are all
        // Long?, so reordering either side would still compile but send swapped values.
        uploadDocumentRequest(
            applicationType,
            docPath,
            applicationId,
            docType,
            docSubType,
            addedBy,
            ownerId,
            companyId
        )
    }

    suspend fun uploadProfessionalDocument(request: UploadProfessionDocumentRequest) = getResult {
        // The whole request object is passed through, and uploadProfessionalDocumentRequest builds
        // the call from its fields.
        uploadProfessionalDocumentRequest(request)
    }

    suspend fun getUploadedProfessionalDocuments(applicationId: Long) =
        getResult { service.getUploadedProfessionalDocuments(applicationId) }

    /**
     * The raw key.key is sent here without getRemoteKey, so ADD_SUB_PMA keeps its own key, unlike
     * in deleteDocument.
     */
    suspend fun getRequiredDocuments(applicationId: Long, key: ApplicationTypeKey) =
        getResult { service.getRequiredDocuments(applicationId, key.key) }

    suspend fun getUploadedDocuments(applicationId: Long) =
        getResult { service.getUploadedDocuments(applicationId) }

    suspend fun markUploadDocumentsStepAsComplete(
        applicationId: Long,
        files: List<MultipartBody.Part>,
        documentType: String,
        key: ApplicationTypeKey,
        applicationWorkflowKey: ApplicationWorkflowKey
    ) = getResult {
        // The caller has already built the file parts. Both keys go as their raw key strings, and
        // the service takes documentType after the workflow key, not in this method's parameter
        // order.
        service.markUploadDocumentsStepAsComplete(
            applicationId,
            key.key,
            applicationWorkflowKey.key,
            documentType,
            files
        )
    }


    suspend fun deleteDocument(
        applicationId: Long,
        workflowKey: ApplicationTypeKey,
        documentType: String,
        subType: String
    ) = getResult {
        // The type goes through getRemoteKey, so deleting a document of an ADD_SUB_PMA application
        // sends ADD_PMA.key.
        service.deleteDocument(
            applicationId,
            getRemoteKey(workflowKey),
            documentType,
            subType
        )
    }

    /**
     * Any argument may be null and is forwarded as null. A null applicationTypeKey skips the
     * remapping, and elmsDocumentId is passed as given.
     */
    suspend fun downloadDocument(
        applicationId: Long?,
        applicationTypeKey: ApplicationTypeKey?,
        documentType: String?,
        subType: String?,
        elmsDocumentId: Long?
    ) = getResult {
        service.downloadDocument(
            applicationId,
            applicationTypeKey?.let { getRemoteKey(it) },
            documentType,
            subType,
            elmsDocumentId
        )
    }

    /**
     * This overload takes a ready-made URL and sends no application identifiers.
     */
    suspend fun downloadDocument(url: String) = getResult {
        service.downloadDocument(url)
    }

    suspend fun downloadPreviewLeaseContractByAppId(applicationId: Long) = getResult {
        service.downloadPreviewLeaseContractByAppId(applicationId)
    }

    suspend fun downloadPreviewPmaContractByAppId(applicationId: Long) = getResult {
        service.downloadPreviewPmaContractByAppId(applicationId)
    }

    suspend fun downloadLeaseContract(applicationId: Long) = getResult {
        service.downloadLeaseContractByAppId(applicationId)
    }

    suspend fun downloadLeaseContractByContractId(contractId: Long) = getResult {
        service.downloadLeaseContractByContractId(contractId)
    }

    suspend fun downloadMusatahaRegistrationContract(contractId: String) = getResult {
        service.downloadMusatahaRegistrationContract(contractId)
    }

    suspend fun downloadMusatahaRegistrationCertificate(
        applicationId: Long,
        type: ApplicationType
    ) = getResult {
        // The conversion has two steps: type.getRemoteKey() gives an ApplicationTypeKey, then this
        // class's getRemoteKey maps ADD_SUB_PMA to the PMA key and returns the string.
        service.downloadMusatahaRegistrationCertificate(
            applicationId,
            // The document type is the application's remote key.
            getRemoteKey(type.getRemoteKey())
        )
    }

    suspend fun downloadTitleDeed(applicationId: Long) = getResult {
        service.downloadTitleDeed(applicationId)
    }

    suspend fun downloadMortgageModificationCertificate(applicationId: Long) = getResult {
        service.downloadMortgageModificationCertificate(applicationId)
    }

    suspend fun downloadMortgageModificationTitleDeed(applicationId: Long, documentId: Long) = getResult {
        service.downloadMortgageModificationTitleDeed(applicationId, documentId)
    }

    suspend fun downloadMortgageRegistrationContract(applicationId: Long) = getResult {
        service.downloadMortgageRegistrationContract(applicationId)
    }

    suspend fun downloadMortgageRegistrationTitleDeed(applicationId: Long) = getResult {
        service.downloadMortgageRegistrationTitleDeed(applicationId)
    }

    suspend fun downloadNHLMortgageRegistrationContract(applicationId: Long) = getResult {
        service.downloadNHLMortgageRegistrationContract(applicationId)
    }

    suspend fun downloadNHLMortgageRegistrationTitleDeed(applicationId: Long) = getResult {
        service.downloadNHLMortgageRegistrationTitleDeed(applicationId)
    }

    suspend fun downloadMortgageReleaseCertificate(applicationId: Long) = getResult {
        service.downloadMortgageReleaseCertificate(applicationId)
    }

    suspend fun downloadMortgageReleaseTitleDeed(applicationId: Long, documentId: Long) = getResult {
        service.downloadMortgageReleaseTitleDeed(applicationId, documentId)
    }

    suspend fun downloadPmaContract(applicationId: Long) = getResult {
        service.downloadPmaContract(applicationId)
    }

    suspend fun downloadPmaContractByContractId(contractId: Long) = getResult {
        service.downloadPmaContractByContractId(contractId)
    }

    suspend fun downloadWaiverMusatahaContract(applicationId: Long) = getResult {
        service.downloadWaiverMusatahaContract(applicationId)
    }

    suspend fun downloadWaiverMusatahaContractByContractId(contractId: Long) = getResult {
        service.downloadWaiverMusatahaContractByContractId(contractId)
    }

    suspend fun downloadLongLeaseMusatahaContract(applicationId: Long) = getResult {
        service.downloadLongLeaseMusatahaContract(applicationId)
    }

    suspend fun downloadCertificate(applicationId: Long) = getResult {
        service.downloadCertificate(applicationId)
    }

    suspend fun downloadDisputeLetter(
        applicationId : Long,
        language : String?,
        applicationStep: ApplicationStep
    ) = getResult {
        // The caller supplies the language and may pass null. The step is sent as
        // ApplicationStep.value.
        service.downloadDisputeLetter(applicationId, language, applicationStep.value)
    }

    suspend fun downloadOffPlanContract(applicationId: Long, letterType : String?) = getResult {
        service.downloadOffPlanContract(applicationId, letterType)
    }

    suspend fun downloadOffPlanContractByApplicationId(applicationId: Long) = getResult {
        service.downloadOffPlanContractByApplicationId(applicationId)
    }

    suspend fun downloadOffPlanTitleDeedByApplicationId(applicationId: Long) = getResult {
        service.downloadOffPlanTitleDeedByApplicationId(applicationId)
    }

    /**
     * The language key is read from AppLanguageRepo on every call, so a change of app language
     * applies to the next download.
     */
    suspend fun downloadDRCExecutionStampContract(applicationId: Long) = getResult {
        service.downloadDRCExecutionStampContract(applicationId, appLanguageRepo.getLanguageKey())
    }

    suspend fun downloadProfessionalDocument(applicationId: Long?) = getResult {
        // applicationId may be null and is forwarded unchanged, together with the current language
        // key.
        service.downloadProfessionalDocument(applicationId, appLanguageRepo.getLanguageKey())
    }

    suspend fun downloadProfessionalLicense(applicationId: Long, type : ApplicationType) = getResult {
        // The licence type is the type's download key, such as "broker-individual".
        service.downloadProfessionalLicense(applicationId, type.getDownloadLicenseTypeKey())
    }

    /**
     * This uses the same download key as the professional licence, taken from the ApplicationType.
     */
    suspend fun downloadValuationCertificate(applicationId: Long, type : ApplicationType) = getResult {
        service.downloadValuationCertificate(applicationId, type.getDownloadLicenseTypeKey())
    }

    /**
     * This calls the service's generate endpoint, not a download, for the given application.
     */
    suspend fun generateCertificate(applicationId: Long) = getResult {
        service.generateCertificate(applicationId)
    }

    /**
     * The public name differs from the service method it calls, getPaymentReceipt.
     */
    suspend fun fetchPaymentReceipt(applicationId: Long) = getResult {
        service.getPaymentReceipt(applicationId)
    }

    // Sub-PMA documents are stored under the PMA application type key.
    internal fun getRemoteKey(key: ApplicationTypeKey) = when (key) {
        // This is the only remapped value, so ADD_SUB_PMA yields ADD_PMA.key and any other value,
        // ADD_PMA included, yields its own key. deleteDocument, both downloadDocument type paths
        // and downloadMusatahaRegistrationCertificate rely on it.
        ApplicationTypeKey.ADD_SUB_PMA -> ApplicationTypeKey.ADD_PMA.key
        else -> key.key
    }


    companion object
}
