/*
 * Declares the repository contract for applications: document downloads, certificate generation,
 * draft counting and filtered paged listing. Every download takes a document name and an output
 * path, and returns a LiveData of Result<File> for the caller to observe. generateCertificate is
 * instead a suspend call that yields Result<Boolean>. Listing returns a Flow of
 * PagingDataWithSource built from the filter data and a caller-supplied CoroutineScope, and the
 * draft count is exposed as LiveData<Int>.
 */
package ae.mitevel.dari.core.repos.applications

import kotlinx.coroutines.flow.Flow
import java.io.File
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

interface ApplicationsRepo {
    /**
     * Each download takes both a file name and a path and returns an untyped LiveData.
     */
    fun downloadCertificate(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    fun downloadContractByApplicationId(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    /**
     * Keyed by contract id instead of application id; the nullable GeneratedDocumentType lets
     * callers leave the document type unspecified.
     */
    fun downloadContractByContractId(
        applicationType: ApplicationType,
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?,
    ): LiveData<Result<File>>
    /**
     * Keyed by a contract number string, and typed by MusatahaRegistration rather than
     * ApplicationType.
     */
    fun downloadContractByContractNumber(
        applicationType: MusatahaRegistration,
        contractNumber: String,
        outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    /**
     * Takes no application type; isEnglish selects the letter's language, and applicationStep may
     * be null.
     */
    fun downloadDisputeLetter(
        applicationId:Long,
        applicationStep: String?,
        isEnglish: Boolean,
        outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    fun downloadProfessionalLicense(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    /**
     * Adds a nullable propertyId to the usual application-keyed parameters.
     */
    fun downloadTitleDeed(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String, documentName: String,
        propertyId: Long?
    ): LiveData<Result<File>>
    fun downloadValuationCertificate(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ): LiveData<Result<File>>
    suspend fun generateCertificate(applicationId: Long): Result<Boolean>
    fun getDraftApplicationsCount(): LiveData<Int>
    fun listApplications(
        applicationsFiltersData: ApplicationsFiltersData,
        scope: CoroutineScope,
    ): Flow<PagingDataWithSource<ApplicationEntity>>
}
