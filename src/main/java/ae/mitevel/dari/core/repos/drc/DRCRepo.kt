package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.request.drc.AddExpertReportsRequest
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.drc.FetchLawFirmResponse
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.DRCPartyDetails
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.property.PropertyInfo
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DRCRepo : ApplicationRepo {
    suspend fun checkoutRegisterApplication(): Any?
    /**
     * The lookup ids may be null, while the subject and transaction type names are always
     * required.
     */
    suspend fun submitDisputeType(
        typeId: Long?,
        sectorId: Long?,
        categoryId: Long?,
        subjectId: Long?,
        fileNumber: String,
        fileDate: String
    ): Any?
    fun getDisputeTypeLookup(): Any?
    fun getDisputeSectorLookup(): Any?
    fun getDisputeCategoryLookup(): Any?
    fun getDisputeSubjectLookup(): Any?
    fun listDisputeCases(searchText: String, scope: CoroutineScope): Flow<PagingDataWithSource<DisputeCase>>
    suspend fun fetchNonResidentIndividualPartyInfo(nationalityId: String): Any?
    suspend fun addUpdateLawFirm(lawFirmDetails: LawFirmDetails): Any?
    suspend fun fetchIndividualPartyInfo(personId: String, emiratesId: String): Any?
    suspend fun submitDisputePlaintiffs(plaintiffs: List<DRCPartyDetails>): Result<RemoteResponse<Any>>
    suspend fun submitDisputeDefendants(defendants: List<DRCPartyDetails>): Result<RemoteResponse<Any>>
    /**
     * Unlike addManualPartyInfo this is not suspending; the outcome arrives through the returned
     * LiveData, with no payload on success.
     */
    fun removeManualParty(
        applicationId: Long,
        userName: String,
        address: String,
        emirates: String,
        city: String,
        trnNumber: String,
        nationalID: String
    ): LiveData<Result<RemoteResponse<Any>>>
    suspend fun submitDisputeProperties(propertyInfoList: ArrayList<PropertyInfo>): Result<RemoteResponse<Any>>
    suspend fun submitDisputeDescription(
        description: String,
        amount: String
    ): Any?
    suspend fun checkoutExpertOpinionApplication(): Any?
    /**
     * Returns an untyped value, so callers must cast it according to the step key they passed.
     */
    fun getStepDataAnalytics(stepKey: String): Any?
    suspend fun fetchLawFirmData(emiratesId: String): Result<RemoteResponse<FetchLawFirmResponse>>
    suspend fun getApplicationDetails(id: Long): Any?
    suspend fun addPropertyManually(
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
    ): Result<RemoteResponse<List<DRCManuallyAddedPropertyResponse>>>
    suspend fun removePropertyManually(applicationId: Long): Result<RemoteResponse<Any>>
    suspend fun addManualPartyInfo(
        applicationId: Long,
        partyle: String,
        nationalityIdUid: String,
        addressLine1: String,
        addressLine2: String,
        addressLine3: String,
        trn: String
    ): Any?
    suspend fun initiateRequestExecutionStamp(nocId: Long): Result<RemoteResponse<CreateApplicationResponse>>
    /**
     * A report can be added without an attached file, since reportFileId is nullable.
     */
    suspend fun addExpertReport(applicationId: Long, reportUrl: String, reportId: Long?): Result<RemoteResponse<AddExpertReportsRequest>>
    suspend fun removeExpertReport(applicationId: Long): Result<RemoteResponse<Any>>
    /**
     * Owners are resolved for the given properties and delivered as a Flow of Result rather than
     * by suspending.
     */
    fun getOwners(ids: ArrayList<Long?>): Flow<Result<RemoteResponse<List<DRCParty>>>>
    suspend fun addClaim(applicationId: Long, drcClaim: DrcClaim): Result<DrcClaim>
    suspend fun removeClaim(applicationId: Long): Result<RemoteResponse<Any>>
    /**
     * The law firm id and its party id may each be null; the application form id is always
     * required.
     */
    suspend fun removeLawFirm(applicationId: Long, caseFileNumber: Long?, partyFileNumber: Long?): Result<RemoteResponse<Any>>

    /**
     * Declares no fields; it only supplies the ApplicationRepo.CreateApplicationParams type for
     * this repository.
     */
    class CreateApplicationParams : ApplicationRepo.CreateApplicationParams
}
