/*
 * Downloads the documents tied to an application and serves the paged, filtered application list.
 * Each download asks the documents data source for the file, writes it to the given output path
 * and name through toResultFile, and returns it as LiveData from networkOnlyLiveData; the identity
 * mapper `{ it }` passes that file result on unchanged. Certificate generation uses
 * networkOnlySuspend instead, and the draft count is read from the local DAO alone. Listing builds
 * one string key from the filters, and that same key goes to the remote mediator, the DAO query
 * and createPagingFlow.
 */
package ae.mitevel.dari.core.repos.applications

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.application.GeneratedDocumentType
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.OffPlan
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteLand
import ae.mitevel.dari.core.local.entity.application.OffPlanToCompleteUnit
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.ApplicationsFiltersData
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationsDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.response.ext.toResultFile
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

/**
 * Every dependency comes in through the injected constructor: one data source for application
 * lists, one for documents, and the database used by both the DAO reads and the mediator.
 */
class ApplicationsRepoImpl @Inject constructor(
    private val applicationsDataSource: ApplicationsDataSource,

    private val database: DariDatabase,

    private val documentRemote: DocumentsDataSource,
) : ApplicationsRepo {

    /**
     * Fetched once when the repository is built and shared by the draft count and the paging
     * query.
     */
    private val applicationDao = database.applicationsDao()



    /**
     * applicationType is not used here, because the certificate is fetched by applicationId alone.
     */
    override fun downloadCertificate(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ) = networkOnlyLiveData(
        {
            documentRemote.downloadCertificate(applicationId).toResultFile(outOutputPath, documentName)
        },
        { it }
    )

    override fun downloadContractByApplicationId(
        applicationType: ApplicationType,
        applicationId: Long,
        outOutputPath: String,
        documentName: String,
    ) =
        networkOnlyLiveData(
            {
                // Branches are tested from top to bottom and the first match wins. For example,
                // PMARenewal hits the first branch and gets downloadPmaContract, while a type
                // listed nowhere, such as OffPlan, falls to the lease-contract download.
                when {
                    applicationType == AddPMA || applicationType == PMARenewal || applicationType == PMAAmendment -> {
                        documentRemote.downloadPmaContract(applicationId)
                    }

                    applicationType == LongLeaseToMusataha -> {
                        documentRemote.downloadLongLeaseMusatahaContract(applicationId)
                    }

                    applicationType == WaiverMusataha -> {
                        documentRemote.downloadWaiverMusatahaContract(applicationId)
                    }

                    applicationType == MortgageLand || applicationType == MortgageUnit -> {
                        documentRemote.downloadMortgageRegistrationContract(applicationId)
                    }

                    applicationType == NationalHousingLoanMortgage -> {
                        documentRemote.downloadNHLMortgageRegistrationContract(applicationId)
                    }
                    applicationType == DRCExecutionStamp -> {
                        documentRemote.downloadDRCExecutionStampContract(applicationId)
                    }
                    applicationType == MortgageRelease -> {
                        documentRemote.downloadMortgageReleaseCertificate(applicationId)
                    }

                    applicationType == MortgageModification -> {
                        documentRemote.downloadMortgageModificationCertificate(applicationId)
                    }

                    // This is the only branch in this method that passes applicationType on to the
                    // data source.
                    applicationType == MusatahaRegistration -> {
                        documentRemote.downloadMusatahaRegistrationCertificate(applicationId, applicationType)
                    }

                    applicationType == OffPlanToCompleteLand || applicationType == OffPlanToCompleteUnit -> {
                        documentRemote.downloadOffPlanContractByApplicationId(applicationId)
                    }

                    else -> {
                        // This is the fallback for every type not matched above, so adding a new
                        // type here means adding a branch before this one, or it gets the lease
                        // contract.
                        documentRemote.downloadLeaseContract(applicationId)
                    }
                }.toResultFile(outOutputPath, documentName)
            },
            { it },
        )

    /**
     * These lookups go by contract id rather than application id, and they cover a different set
     * of types from downloadContractByApplicationId. OffPlan has its own branch here, and any
     * other type uses the lease endpoint by contract id.
     */
    override fun downloadContractByContractId(
        applicationType: ApplicationType,
        contractId: Long,
        outOutputPath: String,
        documentName: String,
        type: GeneratedDocumentType?,
    ) =
        networkOnlyLiveData(
            {
                when {
                    applicationType == AddPMA || applicationType == PMARenewal || applicationType == PMAAmendment -> {
                        documentRemote.downloadPmaContractByContractId(contractId)
                    }

                    // A null type is sent as the value of GeneratedDocumentType.UNKNOWN, so the
                    // call always carries a type value.
                    applicationType == OffPlan -> documentRemote.downloadOffPlanContract(contractId, type?.value ?: GeneratedDocumentType.UNKNOWN.value)

                    applicationType == WaiverMusataha -> {
                        documentRemote.downloadWaiverMusatahaContractByContractId(contractId)
                    }

                    else -> {
                        documentRemote.downloadLeaseContractByContractId(contractId)
                    }
                }.toResultFile(outOutputPath, documentName)
            },
            { it },
        )

    /**
     * The parameter's declared type is MusatahaRegistration. The contract is looked up by its
     * string contract number, not by a numeric id.
     */
    override fun downloadContractByContractNumber(
        applicationType: MusatahaRegistration,
        contractNumber: String,
        outOutputPath: String,
        documentName: String,
    ) =
        networkOnlyLiveData(
            {
                when (applicationType) {
                    // The else branch returns an error result, which toResultFile passes on.
                    MusatahaRegistration -> documentRemote.downloadMusatahaRegistrationContract(contractNumber)

                    else -> Result.error()
                }.toResultFile(outOutputPath, documentName)
            },
            { it },
        )

    override fun downloadDisputeLetter(
        applicationId:Long,
        applicationStep: String?,
        isEnglish: Boolean,
        outOutputPath: String,
        documentName: String,
    ) =
        networkOnlyLiveData(
            {
                // The language code sent is "en" when isEnglish is true and "ar" otherwise. The
                // step string, which may be null, is turned into the request value through
                // ApplicationStep.getValue.
                documentRemote.downloadDisputeLetter(
                    applicationId,
                    if (isEnglish) {
                        "en"
                    } else {
                        "ar"
                    },
                    ApplicationStep.getValue(applicationStep),
                ).toResultFile(outOutputPath, documentName)
            },
            { it },
        )

    /**
     * Unlike the certificate download, this one passes applicationType on with the id.
     */
    override fun downloadProfessionalLicense(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ) = networkOnlyLiveData(
        {
            documentRemote.downloadProfessionalLicense(applicationId, applicationType)
                .toResultFile(outOutputPath, documentName)
        },
        { it }
    )

    /**
     * propertyId only matters for the mortgage release and mortgage modification branches; all
     * other branches ignore it.
     */
    override fun downloadTitleDeed(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String, documentName: String,
        propertyId: Long?
    ) = networkOnlyLiveData(
        {
            // As in the contract download, the first matching branch wins. For example,
            // MortgageUnit shares the registration title deed with MortgageLand, and an unlisted
            // type gets the generic title deed.
            when {
                applicationType == MortgageLand || applicationType == MortgageUnit -> {
                    documentRemote.downloadMortgageRegistrationTitleDeed(applicationId)
                }

                applicationType == NationalHousingLoanMortgage -> {
                    documentRemote.downloadNHLMortgageRegistrationTitleDeed(applicationId)
                }

                applicationType == MortgageRelease -> {
                    // A null propertyId is sent as -1L, so the call always carries a number.
                    documentRemote.downloadMortgageReleaseTitleDeed(applicationId, propertyId?: -1L)
                }

                applicationType == MortgageModification -> {
                    documentRemote.downloadMortgageModificationTitleDeed(applicationId, propertyId?: -1L)
                }

                applicationType == OffPlanToCompleteLand || applicationType == OffPlanToCompleteUnit -> {
                    documentRemote.downloadOffPlanTitleDeedByApplicationId(applicationId)
                }

                else -> {
                    documentRemote.downloadTitleDeed(applicationId)
                }
            }
                .toResultFile(outOutputPath, documentName)
        },
        { it }
    )

    /**
     * applicationType is passed through, and the data source chooses what to do with it.
     */
    override fun downloadValuationCertificate(
        applicationType: ApplicationType, applicationId: Long, outOutputPath: String,
        documentName: String,
    ) = networkOnlyLiveData(
        {
            documentRemote.downloadValuationCertificate(applicationId, applicationType)
                .toResultFile(outOutputPath, documentName)
        },
        { it }
    )

    /**
     * Unlike the downloads, this one suspends and returns the mapped value directly instead of
     * LiveData.
     */
    override suspend fun generateCertificate(applicationId: Long) =
        networkOnlySuspend(
            { documentRemote.generateCertificate(applicationId) },
            { it.result!! }
        )

    override fun getDraftApplicationsCount(): LiveData<Int> {
        // Counts rows whose progress status equals the DRAFT state, and the LiveData emits again
        // whenever the DAO reports a change. The state is unwrapped with `!!`, so it must be set
        // for DRAFT.
        return applicationDao.getApplicationsByProgressStatusCount(ApplicationProgressStatus.DRAFT.state!!)
    }

    /**
     * The opt-in is needed because ApplicationListRemoteMediator relies on the experimental paging
     * remote-mediator API.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun listApplications(
        applicationsFiltersData: ApplicationsFiltersData,
        scope: CoroutineScope,
    ) = run {

        // The key joins the filters' hash string and the applicationId's hash string. When
        // applicationId is null, the let returns null and the template writes the text "null", so
        // filters hashing to "abc" with no id give the key "abcnull".
        val key = "${applicationsFiltersData.filters.hashCodeString()}${applicationsFiltersData.applicationId?.let { it.hashCodeString() }}"

        // The mediator gets the raw filters and applicationId for its remote calls. It also gets
        // the key, so it, the paging source and the total-count lookup all work on the same key.
        createPagingFlow(
            ApplicationListRemoteMediator(
                applicationsDataSource,
                database,
                applicationsFiltersData.filters,
                applicationsFiltersData.applicationId,
                key
            ),
            {
                // The factory lambda builds a fresh query each time the pager needs one, reading
                // rows tagged with ApplicationEntity's page class hash and this key.
                applicationDao.listApplications(BaseRemoteMediator.pageClassHash(ApplicationEntity::class), key)
            },
            database.totalCountDao(),
            scope,
            key
        )
    }
}
