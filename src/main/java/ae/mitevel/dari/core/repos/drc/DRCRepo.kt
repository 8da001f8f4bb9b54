package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.DrcOwners
import ae.mitevel.dari.core.local.entity.drc.DrcProperty
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.LookupDetails
import ae.mitevel.dari.core.local.entity.drc.Party
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.CoroutineLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DRCRepo : ApplicationRepo {
    suspend fun fetchIndividualPartyInfo(emiratesId: String, phoneNumber: String)

    suspend fun fetchNonResidentIndividualPartyInfo(passportNumber: String)

    suspend fun addManualPartyInfo(
        applicationFormId: Long,
        partyID: String,
        fullName: String,
        email: String,
        phone: String,
        type: String,
        permittedTo: String
    )

    /**
     * Unlike addManualPartyInfo this is not suspending; the outcome arrives through the returned
     * LiveData, with no payload on success.
     */
    fun removeManualParty(
        applicationFormId: Long,
        partyID: String,
        fullName: String,
        email: String,
        phone: String,
        type: String,
        permittedTo: String
    ): CoroutineLiveData<Result<Nothing>>

    suspend fun fetchLawFirmData(lawFirmLicenseNum: String)
    suspend fun addClaim(applicationFormId: Long, claim: DrcClaim)
    suspend fun removeClaim(claimId: Long)
    suspend fun removeExpertReport(expertReportId: Long)
    suspend fun removePropertyManually(propertyId: Long)
    /**
     * The law firm id and its party id may each be null; the application form id is always
     * required.
     */
    suspend fun removeLawFirm(applicationFormId: Long, lawFirmId: Long?, lawFirmPartyId: Long?)
    suspend fun addUpdateLawFirm(lawFirmDetails: LawFirmDetails)
    /**
     * A report can be added without an attached file, since reportFileId is nullable.
     */
    suspend fun addExpertReport(applicationFormId: Long, report: String, reportFileId: Long?)
    /**
     * Owners are resolved for the given properties and delivered as a Flow of Result rather than
     * by suspending.
     */
    fun getOwners(properties: ArrayList<DrcProperty>): Flow<Result<ArrayList<DrcOwners>>>
    suspend fun addPropertyManually(
        applicationFormId: Long,
        propertyCAVSID: Long,
        developerName: String,
        propertyType: String,
        propertyArea: Long,
        unitNumber: String,
        buildingName: String,
        propertyValue: Long,
        plotNumber: String,
        title: String,
        sectorName: String,
        ownerOnEId: String,
        ownerOnField: String,
        partyRole: String,
        tenantContractValue: String,
        municipalityName: String,
        communityName: String
    )

    suspend fun getApplicationDetails(applicationFormId: Long)

    suspend fun checkoutRegisterApplication()
    suspend fun checkoutExpertOpinionApplication()
    /**
     * The lookup ids may be null, while the subject and transaction type names are always
     * required.
     */
    suspend fun submitDisputeType(
        sectorId: Long?,
        typeId: Long?,
        categoryId: Long?,
        subjectId: Long?,
        disputeSubjectName: String,
        disputeTransactionTypeName: String
    )

    suspend fun submitDisputeProperties(properties: ArrayList<DrcProperty>)

    fun getDisputeSectorLookup(): Flow<Result<ArrayList<LookupDetails>>>
    fun getDisputeTypeLookup(): Flow<Result<ArrayList<LookupDetails>>>
    fun getDisputeCategoryLookup(): Flow<Result<ArrayList<LookupDetails>>>
    fun getDisputeSubjectLookup(): Flow<Result<ArrayList<LookupDetails>>>
    suspend fun submitDisputeDescription(disputeSubject: String, description: String)
    suspend fun submitDisputePlaintiffs(plaintiffs: List<Party>)
    suspend fun submitDisputeDefendants(defendants: List<Party>)
    /**
     * Returns an untyped value, so callers must cast it according to the step key they passed.
     */
    fun getStepDataAnalytics(stepKey: String): Any?
    fun listDisputeCases(
        query: String,
        coroutineScope: CoroutineScope
    ): Flow<PagingData<DisputeCase>>

    suspend fun initiateRequestExecutionStamp(requestExecutionStampId: Long)

    /**
     * Declares no fields; it only supplies the ApplicationRepo.CreateApplicationParams type for
     * this repository.
     */
    class CreateApplicationParams : ApplicationRepo.CreateApplicationParams
}
