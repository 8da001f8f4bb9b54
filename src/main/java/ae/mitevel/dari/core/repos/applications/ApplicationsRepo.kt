package ae.mitevel.dari.core.repos.applications

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ApplicationsRepo {
    fun listApplications(filters: ApplicationsFiltersData, coroutineScope: CoroutineScope): Flow<*>
    suspend fun generateCertificate(applicationId: Long): Any?
    fun getDraftApplicationsCount(): LiveData<*>
    /**
     * Each download takes both a file name and a path and returns an untyped CoroutineLiveData.
     */
    fun downloadCertificate(
        applicationType: ApplicationType,
        applicationId: Long,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
    fun downloadContractByApplicationId(
        applicationType: ApplicationType,
        applicationId: Long,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
    /**
     * Keyed by contract id, not application id, and documentType chooses which generated document.
     */
    fun downloadContractByContractId(
        applicationType: ApplicationType,
        contractId: Long,
        fileName: String,
        filePath: String,
        documentType: GeneratedDocumentType
    ): CoroutineLiveData<*>
    /**
     * Keyed by contract number string plus a MusatahaRegistration instead of an ApplicationType.
     */
    fun downloadContractByContractNumber(
        registration: MusatahaRegistration,
        contractNumber: String,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
    /**
     * letterType is a free string, not an enum.
     */
    fun downloadDisputeLetter(
        applicationId: Long,
        letterType: String,
        isFinal: Boolean,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
    fun downloadProfessionalLicense(
        applicationType: ApplicationType,
        applicationId: Long,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
    /**
     * Only this download takes an optional titleDeedId.
     */
    fun downloadTitleDeed(
        applicationType: ApplicationType,
        applicationId: Long,
        fileName: String,
        filePath: String,
        titleDeedId: Long?
    ): CoroutineLiveData<*>
    fun downloadValuationCertificate(
        applicationType: ApplicationType,
        applicationId: Long,
        fileName: String,
        filePath: String
    ): CoroutineLiveData<*>
}
