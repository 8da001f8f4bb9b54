package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator
import ae.mitevel.dari.core.local.dao.lookup.DisputeTypeDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.property.PropertyInfo
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.DRCDataSource
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.hashCodeString
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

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
     * Taken once from the same database instance that the paging mediator writes to, so reads and
     * writes go through one database.
     */
    internal val disputeCaseDao = database.disputeCaseDao()

    /**
     * Pattern used throughout: networkOnlySuspend calls the remote, and fetchLocal = { it }
     * returns the remote result unchanged, with nothing cached.
     */
    override suspend fun checkoutRegisterApplication() = networkOnlySuspend(
            remote::checkoutRegisterApplication,
            { it }
        )

    override suspend fun submitDisputeType(
        typeId: Long?,
        sectorId: Long?,
        categoryId: Long?,
        subjectId: Long?,
        fileNumber: String,
        fileDate: String
    ) = networkOnlySuspend(
            {
                remote.submitDisputeTypeStep(
                    typeId,
                    sectorId,
                    categoryId,
                    subjectId,
                    fileNumber,
                    fileDate
                )
            },
            { it }
        )

    /**
     * All four lookups share disputeTypeDao, and each save calls clear() before inserting the new
     * rows. A null result in the response throws at the !! before anything is cleared.
     */
    override fun getDisputeTypeLookup() = resultFlow(
            { disputeTypeDao.getDisputeTypes() },
            remote::getDisputeTypeLookup,
            {
                val disputeTypeResponse = it.result!!
                disputeTypeDao.clear()
                disputeTypeDao.insert(disputeTypeResponse.mapToLookupEntity())
            }
        )

    /**
     * Same shape as the type lookup. The sector rows are read back through getDisputeSectors()
     * from the same DAO.
     */
    override fun getDisputeSectorLookup() = resultFlow(
        { disputeTypeDao.getDisputeSectors() },
        remote::getDisputeSectorLookup,
        {
            val disputeSectorResponse = it.result!!
            disputeTypeDao.clear()
            disputeTypeDao.insert(disputeSectorResponse.mapToLookupEntity())
        }
    )

    /**
     * Same shape as the type lookup. A null result throws before clear() runs.
     */
    override fun getDisputeCategoryLookup() = resultFlow(
        { disputeTypeDao.getDisputeCategories() },
        remote::getDisputeCategoryLookup,
        {
            val disputeCategoryResponse = it.result!!
            disputeTypeDao.clear()
            disputeTypeDao.insert(disputeCategoryResponse.mapToLookupEntity())
        }
    )

    /**
     * Same shape as the type lookup, reading back through getDisputeSubjects().
     */
    override fun getDisputeSubjectLookup() = resultFlow(
        { disputeTypeDao.getDisputeSubjects() },
        remote::getDisputeSubjectLookup,
        {
            val disputeCategoryResponse = it.result!!
            disputeTypeDao.clear()
            disputeTypeDao.insert(disputeCategoryResponse.mapToLookupEntity())
        }
    )

    override fun listDisputeCases(searchText: String, scope: CoroutineScope) = run {
        // The hash of the search text keys the cached rows and the total count. Each distinct
        // search gets its own page set, while an equal text reuses the same key.
        val query = searchText.hashCodeString()

        // The mediator receives both the raw text, for the remote search, and the hashed key, for
        // storing rows that localSource reads back.
        createPagingFlow(
            DisputeCaseListRemoteMediator(remote, database, searchText, query),
            { disputeCaseDao.listCases(BaseRemoteMediator.pageClassHash(DisputeCase::class), query) },
            database.totalCountDao(),
            scope,
            query
        )
    }

    /**
     * This is forwarded explicitly to applicationRepo with the caller's repo argument. The class
     * also delegates ApplicationRepo through `by applicationRepo`.
     */
    override fun createApplication(
        applicationType: ApplicationType,
        params: ApplicationRepo.CreateApplicationParams,
        repo: ApplicationRepo
    ) = applicationRepo.createApplication(applicationType, params, repo)

    override suspend fun fetchNonResidentIndividualPartyInfo(nationalityId: String) = networkOnlySuspend(
            { remote.fetchNonResidentIndividualPartyInfo(nationalityId) },
            { it }
        )

    override suspend fun addUpdateLawFirm(lawFirmDetails: LawFirmDetails) = networkOnlySuspend(
        { remote.addUpdateDrcLawFirm(lawFirmDetails.toRemote()) },
        { it }
    )

    override suspend fun fetchIndividualPartyInfo(personId: String, emiratesId: String) = networkOnlySuspend(
        { remote.fetchIndividualPartyInfo(personId, emiratesId) },
        { it }
    )

    override fun uploadDocuments(
        applicationType: ApplicationType,
        workflow: ApplicationWorkflow,
        documents: List<UploadDocumentRequest>,
        subType: String?
    ) = applicationRepo.uploadDocuments(applicationType, workflow, documents, subType)

    /**
     * Example: "OWNER_PASSPORT§2" splits into ["OWNER_PASSPORT", "2"], '_' is at index 5, so
     * "PASSPORT" is deleted. If the first segment has no '_', indexOf gives -1 and the whole
     * segment is kept. A type with no "§" is passed through unchanged.
     */
    override fun deleteDocument(
        applicationType: ApplicationType,
        documentType: String,
        subType: String?
    ) = applicationRepo.deleteDocument(
        applicationType,
        // For "§"-separated types only the part of the first segment after its first '_' is used
        documentType.split("§").takeIf { it.size > 1 }?.let { parts ->
            parts[0].slice(parts[0].indexOf('_') + 1 until parts[0].length)
        } ?: documentType,
        subType
    )

    override suspend fun submitDisputePlaintiffs(plaintiffs: List<DRCPartyDetails>) = networkOnlySuspend(
            { remote.submitDisputePlaintiffs(plaintiffs.map { it.toRemote() }) },
            { it }
        )

    override suspend fun submitDisputeDefendants(defendants: List<DRCPartyDetails>) = networkOnlySuspend(
            { remote.submitDisputeDefendants(defendants.map { it.toRemote() }) },
            { it }
        )

    /**
     * Unlike the suspend calls around it, this returns LiveData through networkOnlyLiveData, so
     * callers observe it rather than awaiting it.
     */
    override fun removeManualParty(
        applicationId: Long,
        userName: String,
        address: String,
        emirates: String,
        city: String,
        trnNumber: String,
        nationalID: String
    ) = networkOnlyLiveData(
        {
            remote.removeManualParty(
                applicationId,
                userName,
                address,
                emirates,
                city,
                trnNumber,
                nationalID
            )
        },
        { it }
    )

    override suspend fun submitDisputeProperties(propertyInfoList: ArrayList<PropertyInfo>) = networkOnlySuspend(
        {
            remote.submitDisputeProperties(
                propertyInfoList?.map {
                    // Each property goes through clearPropertyMetaData() before conversion, so
                    // only the cleared form is sent.
                    it.clearPropertyMetaData().toRemote()
                }
            )
        },
        { it }
    )

    override suspend fun submitDisputeDescription(
        description: String,
        amount: String
    ) = networkOnlySuspend(
        { remote.submitDisputeDescription(description, amount) },
        { it }
    )

    override suspend fun checkoutExpertOpinionApplication() = networkOnlySuspend(
        remote::checkoutExpertOpinionApplication,
        { it }
    )

    /**
     * Returns whatever the remote holds in stepRequests under stepKey.
     */
    override fun getStepDataAnalytics(stepKey: String) = remote.stepRequests[stepKey]

    /**
     * The remote call built here uses only applicationType when creating the application.
     */
    override suspend fun getCreateApplicationRemoteCall(
        applicationType: ApplicationType,
        applicationDataSource: ApplicationDataSource,
        createApplicationParams: ApplicationRepo.CreateApplicationParams
    ) = networkOnlySuspend(
        {
            applicationDataSource.createApplication(applicationType)
        },
        { it }
    )

    override suspend fun fetchLawFirmData(emiratesId: String) = networkOnlySuspend(
        {
            remote.fetchLawFirmData(emiratesId)
        },
        { it }
    )

    /**
     * fetchLocal ignores the remote response. The emitted value always comes from
     * applicationRepo.getApplicationDetails(id), wrapped in a single-value flow.
     */
    override suspend fun getApplicationDetails(id: Long) = networkOnlySuspend(
        {
            remote.getApplicationDetails(id)
        },
        {
            flowOf(
                applicationRepo.getApplicationDetails(id)
            )
        }
    )

    override suspend fun addPropertyManually(
        applicationId: Long,
        propertyNumber: Long,
        propertyUsageEn: String,
        propertyUsageAr: String,
        emirateId: Long,
        unitNumber: String,
        buildingNumber: String,
        plotNumber: Long,
        zoneNumber: String,
        area: String,
        vacantLand: String,
        majorCommunity: String,
        apartmentNumber: String,
        streetName: String,
        cityName: String,
        mobileNumber: String,
        dewaNumber: String
    ) = networkOnlySuspend(
        {
            remote.addPropertyManually(
                applicationId,
                propertyNumber,
                propertyUsageEn,
                propertyUsageAr,
                emirateId,
                unitNumber,
                buildingNumber,
                plotNumber,
                zoneNumber,
                area,
                vacantLand,
                majorCommunity,
                apartmentNumber,
                streetName,
                cityName,
                mobileNumber,
                dewaNumber
            )
        },
        { it }
    )

    override suspend fun removePropertyManually(applicationId: Long) = networkOnlySuspend(
        { remote.removePropertyManually(applicationId) },
        { it }
    )

    override suspend fun addManualPartyInfo(
        applicationId: Long,
        partyle: String,
        nationalityIdUid: String,
        addressLine1: String,
        addressLine2: String,
        addressLine3: String,
        trn: String
    ) = networkOnlySuspend(
        {
            remote.addManualPartyInfo(
                applicationId,
                partyle,
                nationalityIdUid,
                addressLine1,
                addressLine2,
                addressLine3,
                trn
            )
        },
        { it }
    )

    override suspend fun initiateRequestExecutionStamp(nocId: Long) = networkOnlySuspend(
        { remote.initiateRequestExecutionStamp(nocId) },
        { it }
    )

    /**
     * reportId may be null and is forwarded to the remote unchanged.
     */
    override suspend fun addExpertReport(applicationId: Long, reportUrl: String, reportId: Long?) = networkOnlySuspend(
        {
            remote.addExpertReport(
                applicationId,
                reportUrl,
                reportId
            )
        },
        { it }
    )

    override suspend fun removeExpertReport(applicationId: Long) = networkOnlySuspend(
            { remote.removeExpertReport(applicationId) },
            { it }
        )

    /**
     * Returns a Flow through networkOnlyFlow. Null ids in the list are passed to the remote as
     * they are.
     */
    override fun getOwners(ids: ArrayList<Long?>) = networkOnlyFlow(
            { remote.getOwners(ids) },
            { it }
        )

    /**
     * The response result must be non-null. The !! throws otherwise, and the result is mapped to
     * the local claim model.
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
            it.result!!.toLocal()
        }
    )

    override suspend fun removeClaim(applicationId: Long) = networkOnlySuspend(
        {
            remote.removeClaim(applicationId)
        },
        { it }
    )

    /**
     * The file numbers may be null and are forwarded to the remote unchanged.
     */
    override suspend fun removeLawFirm(applicationId: Long, caseFileNumber: Long?, partyFileNumber: Long?)= networkOnlySuspend(
        {
            remote.removeLawFirm(applicationId, caseFileNumber, partyFileNumber)
        },
        { it }
    )
}
