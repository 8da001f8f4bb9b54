/*
 * Implements the dispute (DRC) repository on top of a remote data source, the local database and
 * an injected ApplicationRepo. Most operations are network-only: networkOnlySuspend,
 * networkOnlyLiveData or networkOnlyFlow pairs a request step with a mapper, and nothing is stored
 * locally. The four lookups use resultFlow, which combines a local flow, a remote fetch and a save
 * into the lookup's table. Dispute cases are paged by a remote mediator that writes into the
 * database, which a DAO query then reads back. Application-wide behaviour is delegated to
 * applicationRepo, both through the class delegation and through explicit forwarding overrides.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * Concrete implementation of [DRCRepo]
 */
class DRCRepoImpl @Inject constructor(
    internal val remote: DRCDataSource,
    internal val applicationRepo: ApplicationRepo,
    internal val disputeTypeDao: DisputeTypeDao,
    private val database: DariDatabase
) : DRCRepo, ApplicationRepo by applicationRepo {

    /**
     * Taken from the database once, when the repository is constructed. listDisputeCases uses it
     * as the paging source's query.
     */
    internal val disputeCaseDao = database.disputeCaseDao()

    /**
     * Pattern used throughout: networkOnlySuspend runs the request helper beside this class and
     * maps its response with the matching result helper, with nothing cached.
     */
    override suspend fun checkoutRegisterApplication() = networkOnlySuspend(
            { checkoutRegisterApplicationRequest() },
            ::checkoutRegisterApplicationResponse
        )

    /**
     * The call object captures this repository and every argument, including the nullable ids,
     * unchanged. A new call object and a new result object are built on each invocation.
     */
    override suspend fun submitDisputeType(
        disputeType: Long?,
        disputeSector: Long?,
        disputeCategory: Long?,
        disputeSubject: Long?,
        disputeSubjectDescription: String,
        stepKey: String
    ) = networkOnlySuspend(
            SubmitDisputeTypeCall(
                this,
                disputeType,
                disputeSector,
                disputeCategory,
                disputeSubject,
                disputeSubjectDescription,
                stepKey
            )::invoke,
            SubmitDisputeTypeResult()::invoke
        )

    /**
     * Each lookup has its own table; each save replaces that table's rows, and an empty or
     * missing result keeps the stored rows. The flows drop empty lists.
     */
    override fun getDisputeTypeLookup() = resultFlow(
            { disputeTypeLookupFlow() },
            { fetchDisputeTypeLookup() },
            { saveDisputeTypes(it) }
        )

    /**
     * Unlike the type and subject lookups, the sector lookup's local flow is an object built with
     * this repository. The remote step also receives the repository as an argument.
     */
    override fun getDisputeSectorLookup() = resultFlow(
        DisputeSectorLookupFlow(this),
        { getDisputeSectorLookupRemoteCall(this) },
        { saveDisputeSectors(it) }
    )

    /**
     * Saving goes through storeDisputeCategories, which is given the repository explicitly rather
     * than being called on it.
     */
    override fun getDisputeCategoryLookup() = resultFlow(
        DisputeCategoryLookupFlow(this),
        { getDisputeCategoryLookupRemoteCall(this) },
        { storeDisputeCategories(this, it) }
    )

    override fun getDisputeSubjectLookup() = resultFlow(
        { disputeSubjectLookupFlow() },
        { fetchDisputeSubjectLookup() },
        { saveDisputeSubjects(it) }
    )

    /**
     * run computes the query key once, so the mediator, the DAO query and createPagingFlow all use
     * the same key.
     */
    override fun listDisputeCases(searchText: String, scope: CoroutineScope) = run {
        // The hash of the search text is the key that separates stored page rows for one search
        // from rows for another.
        val query = searchText.hashCodeString()

        // The mediator fetches pages for searchText and writes them under query. The DAO reads
        // rows filtered by the DisputeCase page-class hash and the same query. totalCountDao and
        // the caller's scope are passed to the paging flow as well.
        createPagingFlow(
            DisputeCaseListRemoteMediator(remote, database, searchText, query),
            { disputeCaseDao.listCases(BaseRemoteMediator.pageClassHash(DisputeCase::class), query) },
            database.totalCountDao(),
            scope,
            query
        )
    }

    /**
     * Forwards the repo argument the caller gives, not this repository.
     */
    override fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo
    ) = applicationRepo.createApplication(applicationType, params, repo)

    /**
     * The passport number is the only input. The response is turned into a party with
     * toNonResidentParty.
     */
    override suspend fun fetchNonResidentIndividualPartyInfo(passportNumber: String) = networkOnlySuspend(
            { fetchNonResidentIndividualPartyInfoRequest(passportNumber) },
            ::toNonResidentParty
        )

    /**
     * The call object is bound to this repository and the law firm details. A new mapper is
     * created for each call.
     */
    override suspend fun addUpdateLawFirm(lawFirmDetails: LawFirmDetails) = networkOnlySuspend(
        AddUpdateLawFirmCall(this, lawFirmDetails)::invoke,
        AddUpdateLawFirmMapper()::map
    )

    /**
     * addDRCPartyModeTag is sent as the party type; null leaves it out.
     */
    override suspend fun fetchIndividualPartyInfo(eID: String, addDRCPartyModeTag: String?) = networkOnlySuspend(
        { fetchIndividualPartyInfoRequest(eID, addDRCPartyModeTag) },
        ::toIndividualParty
    )

    /**
     * Forwards all four arguments unchanged, including a null stepKey.
     */
    override fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        stepKey: String?
    ) = applicationRepo.uploadDocuments(applicationType, workflow, documents, stepKey)

    /**
     * Example: "A_B_C§X" splits into two parts, and the first part "A_B_C" becomes "B_C". A first
     * segment with no '_' is kept whole, because indexOf returns -1 and slicing starts at 0. A
     * type without "§" gives one part, so takeIf yields null and documentType is passed as given.
     */
    override fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        documentSubtype: String
    ) = applicationRepo.deleteDocument(
        applicationType,
        // For "§"-separated types only the part of the first segment after its first '_' is used
        documentType.split("§").takeIf { it.size > 1 }?.let { parts ->
            parts[0].slice(parts[0].indexOf('_') + 1 until parts[0].length)
        } ?: documentType,
        documentSubtype
    )

    /**
     * The plaintiff list is handed to the call object as given.
     */
    override suspend fun submitDisputePlaintiffs(plaintiffs: List<DRCParty>) = networkOnlySuspend(
            SubmitDisputePlaintiffsCall(this, plaintiffs)::invoke,
            SubmitDisputePlaintiffsResult()::invoke
        )

    /**
     * The defendant list is passed directly to the remote step, and submitDisputeDefendantsResult
     * maps the response.
     */
    override suspend fun submitDisputeDefendants(defendants: List<DRCParty>) = networkOnlySuspend(
            { submitDisputeDefendantsRemote(defendants) },
            ::submitDisputeDefendantsResult
        )

    /**
     * Returns LiveData rather than suspending, so the caller observes the outcome. Every
     * identifier can be null; only type is required.
     */
    override fun removeManualParty(
        applicationId: Long,
        eid: String?,
        unifiedNo: String?,
        licenseTradeNumber: String?,
        email: String?,
        passportNo: String?,
        type: String
    ) = networkOnlyLiveData(
        {
            // The arguments are positional, so their order must match removeManualPartyRemote's
            // parameters.
            removeManualPartyRemote(
                applicationId,
                eid,
                unifiedNo,
                licenseTradeNumber,
                email,
                passportNo,
                type
            )
        },
        ::removeManualPartyResponse
    )

    /**
     * The property ids are forwarded as a list, in the caller's order.
     */
    override suspend fun submitDisputeProperties(propertiesIds: List<Long>) = networkOnlySuspend(
        SubmitDisputePropertiesCall(this, propertiesIds)::invoke,
        SubmitDisputePropertiesResult()::invoke
    )

    /**
     * stepKey travels with the description to the call object.
     */
    override suspend fun submitDisputeDescription(
        description: String,
        stepKey: String
    ) = networkOnlySuspend(
        SubmitDisputeDescriptionCall(this, description, stepKey)::invoke,
        SubmitDisputeDescriptionResult()::invoke
    )

    /**
     * Takes no arguments; the call object only needs this repository.
     */
    override suspend fun checkoutExpertOpinionApplication() = networkOnlySuspend(
        CheckoutExpertOpinionApplicationCall(this)::invoke,
        CheckoutExpertOpinionApplicationMapper()::map
    )

    /**
     * Returns whatever the remote holds in stepRequests under the step key.
     */
    override fun getStepDataAnalytics(step: String) = remote.stepRequests[step]

    /**
     * The remote call built here uses only the application type when creating the application.
     */
    override suspend fun getCreateApplicationRemoteCall(
        type: ApplicationType,
        source: ApplicationDataSource,
        params: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        { createApplicationRemoteCall(source, type) },
        ::unwrapCreateApplicationResponse
    )

    /**
     * The lawyer's EID is the only request input, and toFetchedLawFirmData maps the response.
     */
    override suspend fun fetchLawFirmData(lawyerEID: String) = networkOnlySuspend(
        { fetchLawFirmDataRequest(lawyerEID) },
        ::toFetchedLawFirmData
    )

    /**
     * Besides mapping the response, this makes the loaded application the current one (id,
     * number and status).
     */
    override suspend fun getApplicationDetails(id: Long) = networkOnlySuspend(
        { getApplicationDetailsRequest(id) },
        { applyApplicationDetails(id, it) }
    )

    /**
     * Municipality, district and community each come as a code plus English and Arabic names, and
     * the address and owner fields may be null. All of them are passed positionally, so their
     * order must stay the same as in AddPropertyManuallyCall.
     */
    override suspend fun addPropertyManually(
        applicationId: Long,
        municipalityUCode: Long,
        municipalityEn: String,
        municipalityAr: String,
        districtUCode: Long,
        districtEn: String,
        districtAr: String,
        communityUCode: Long,
        communityEn: String,
        communityAr: String,
        streetName: String?,
        entranceNumber: String?,
        propertyFullAddress: String?,
        onwaniCoordinates: String?,
        ownerEid: String?,
        plotNumber: String?,
        plotAddress: String?
    ) = networkOnlySuspend(
        AddPropertyManuallyCall(
            this,
            applicationId,
            municipalityUCode,
            municipalityEn,
            municipalityAr,
            districtUCode,
            districtEn,
            districtAr,
            communityUCode,
            communityEn,
            communityAr,
            streetName,
            entranceNumber,
            propertyFullAddress,
            onwaniCoordinates,
            ownerEid,
            plotNumber,
            plotAddress
        )::invoke,
        AddPropertyManuallyMapper()::map
    )

    /**
     * The unit number alone identifies the property to remove.
     */
    override suspend fun removePropertyManually(unitNumber: Long) = networkOnlySuspend(
        { removePropertyManuallyRemote(unitNumber) },
        ::removePropertyManuallyResult
    )

    /**
     * Here addDRCPartyModeTag is required, unlike in fetchIndividualPartyInfo, and the identifier
     * fields may be null.
     */
    override suspend fun addManualPartyInfo(
        disputeId: Long,
        eid: String?,
        nonEid: String?,
        tradeLicense: String?,
        email: String?,
        passport: String?,
        addDRCPartyModeTag: String
    ) = networkOnlySuspend(
        AddManualPartyInfoCall(
            this,
            disputeId,
            eid,
            nonEid,
            tradeLicense,
            email,
            passport,
            addDRCPartyModeTag
        )::invoke,
        AddManualPartyInfoMapper()::map
    )

    /**
     * The response goes through the same unwrapping as application creation, so this request
     * produces the same result shape.
     */
    override suspend fun initiateRequestExecutionStamp(nocId: Long) = networkOnlySuspend(
        { fetchRequestExecutionStamp(nocId) },
        ::unwrapCreateApplicationResponse
    )

    /**
     * reportId may be null and is passed along with the report URL.
     */
    override suspend fun addExpertReport(applicationId: Long, reportUrl: String, reportId: Long?) = networkOnlySuspend(
        AddExpertReportCall(this, applicationId, reportUrl, reportId)::invoke,
        AddExpertReportMapper()::map
    )

    /**
     * Only the application id is sent.
     */
    override suspend fun removeExpertReport(applicationId: Long) = networkOnlySuspend(
            { removeExpertReportRemote(applicationId) },
            ::removeExpertReportResponse
        )

    /**
     * Emits through a Flow. The id list may contain nulls, and owners() pulls the owner list out
     * of the response.
     */
    override fun getOwners(ids: List<Long?>) = networkOnlyFlow(
            { fetchOwners(ids) },
            { it.owners() }
        )

    /**
     * Builds the claim request in place instead of using a helper. It passes applicationId, then
     * claimValue, demand, interest and the claim id, in that order.
     */
    override suspend fun addClaim(applicationId: Long, drcClaim: DrcClaim) = networkOnlySuspend(
        {
            remote.addClaim(
                DRCAddClaimRequest(
                    applicationId,
                    drcClaim.claimValue,
                    drcClaim.demand,
                    drcClaim.interest,
                    drcClaim.id
                )
            )
        },
        {
            // Requires a non-null result; if it is null, the !! throws NullPointerException inside
            // the mapper.
            it.result!!.toLocal()
        }
    )

    /**
     * Only the claim id is sent, and removeClaimResponse maps the reply.
     */
    override suspend fun removeClaim(claimId: Long) = networkOnlySuspend(
        { removeClaimRemote(claimId) },
        ::removeClaimResponse
    )

    /**
     * The owner ids may be null and are forwarded to the remote unchanged.
     */
    override suspend fun removeLawFirm(applicationId: Long, ownerUserId: Long?, ownerCompanyId: Long?) = networkOnlySuspend(
        { removeLawFirmRemote(applicationId, ownerUserId, ownerCompanyId) },
        ::removeLawFirmResult
    )
}
