/*
 * Declares the data operations for dispute resolution applications on top of ApplicationRepo. Most
 * operations are suspending calls that return a Result. The four dispute lookups and getOwners are
 * exposed as Flows, case listing as paged data, and removeManualParty as LiveData. The operations
 * cover the application's steps: dispute type, parties, properties, description, claims, law
 * firms, expert reports and checkout.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.FetchedLawFirmData
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.local.entity.lookup.DisputeCategory
import ae.mitevel.dari.core.local.entity.lookup.DisputeSectorType
import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.local.entity.lookup.DisputeType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface DRCRepo : ApplicationRepo {
    suspend fun checkoutRegisterApplication(): Result<RemoteResponse<Any>>
    /**
     * The lookup ids may be null, while the subject description and step key are always
     * required.
     */
    suspend fun submitDisputeType(
        disputeType: Long?,
        disputeSector: Long?,
        disputeCategory: Long?,
        disputeSubject: Long?,
        disputeSubjectDescription: String,
        stepKey: String
    ): Result<Any>
    /**
     * Unlike the suspend calls, each lookup comes back as a Flow that the caller must collect to
     * get the list or an error.
     */
    fun getDisputeTypeLookup(): Flow<Result<List<DisputeType>>>
    fun getDisputeSectorLookup(): Flow<Result<List<DisputeSectorType>>>
    fun getDisputeCategoryLookup(): Flow<Result<List<DisputeCategory>>>
    fun getDisputeSubjectLookup(): Flow<Result<List<DisputeSubject>>>
    /**
     * The caller supplies the CoroutineScope along with the search text, and each emission pairs
     * paging data with its source.
     */
    fun listDisputeCases(searchText: String, scope: CoroutineScope): Flow<PagingDataWithSource<DisputeCase>>
    /**
     * Non-resident parties are looked up by passport number. Residents go through
     * fetchIndividualPartyInfo, which uses the eID and an optional mode tag.
     */
    suspend fun fetchNonResidentIndividualPartyInfo(passportNumber: String): Result<Party>
    suspend fun addUpdateLawFirm(lawFirmDetails: LawFirmDetails): Result<RemoteResponse<Any>>
    suspend fun fetchIndividualPartyInfo(eID: String, addDRCPartyModeTag: String?): Result<Party>
    /**
     * Plaintiffs and defendants use the same DRCParty type but are submitted through separate
     * calls.
     */
    suspend fun submitDisputePlaintiffs(plaintiffs: List<DRCParty>): Result<Any>
    suspend fun submitDisputeDefendants(defendants: List<DRCParty>): Result<Any>
    /**
     * Unlike addManualPartyInfo this is not suspending; the outcome arrives through the returned
     * LiveData.
     */
    fun removeManualParty(
        applicationId: Long,
        eid: String?,
        unifiedNo: String?,
        licenseTradeNumber: String?,
        email: String?,
        passportNo: String?,
        type: String
    ): LiveData<Result<RemoteResponse<Any>>>
    /**
     * Properties are submitted by id only, so they must already exist, for example after
     * addPropertyManually.
     */
    suspend fun submitDisputeProperties(propertiesIds: List<Long>): Result<Any>
    suspend fun submitDisputeDescription(
        description: String,
        stepKey: String
    ): Result<Any>
    /**
     * Unlike checkoutRegisterApplication, this checkout's response carries a String payload.
     */
    suspend fun checkoutExpertOpinionApplication(): Result<RemoteResponse<String>>
    /**
     * This is neither suspending nor wrapped in Result, and it may return null.
     */
    fun getStepDataAnalytics(step: String): Any?
    suspend fun fetchLawFirmData(lawyerEID: String): Result<FetchedLawFirmData>
    suspend fun getApplicationDetails(id: Long): Result<DRCApplicationDetails>
    /**
     * Municipality, district and community are each required as a code plus English and Arabic
     * names, while the street, plot, owner and coordinate details are optional.
     */
    suspend fun addPropertyManually(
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
    ): Result<DRCManuallyAddedPropertyResponse>
    /**
     * Removal is keyed by unit number rather than by application id.
     */
    suspend fun removePropertyManually(unitNumber: Long): Result<Any>
    /**
     * Every identifier is nullable here, but the mode tag is required, whereas
     * fetchIndividualPartyInfo accepts a null tag.
     */
    suspend fun addManualPartyInfo(
        disputeId: Long,
        eid: String?,
        nonEid: String?,
        tradeLicense: String?,
        email: String?,
        passport: String?,
        addDRCPartyModeTag: String
    ): Result<RemoteResponse<Any>>
    suspend fun initiateRequestExecutionStamp(nocId: Long): Result<CreateApplicationResponse>
    /**
     * A report can be added without an attached file, since reportId is nullable.
     */
    suspend fun addExpertReport(applicationId: Long, reportUrl: String, reportId: Long?): Result<WorkTerm>
    /**
     * Only the application id is passed, with no report id.
     */
    suspend fun removeExpertReport(applicationId: Long): Result<RemoteResponse<Any>>
    /**
     * The id list may contain nulls.
     */
    fun getOwners(ids: List<Long?>): Flow<Result<List<DRCParty>>>
    /**
     * The claim returned is the one from the response. Removal later needs only its claim id.
     */
    suspend fun addClaim(applicationId: Long, drcClaim: DrcClaim): Result<DrcClaim>
    suspend fun removeClaim(claimId: Long): Result<RemoteResponse<Any>>
    /**
     * The owner user id and owner company id may each be null; the application id is always
     * required.
     */
    suspend fun removeLawFirm(applicationId: Long, ownerUserId: Long?, ownerCompanyId: Long?): Result<Any>

    /**
     * This nested class adds no members of its own to ApplicationRepo.CreateApplicationParams.
     */
    class CreateApplicationParams : ApplicationRepo.CreateApplicationParams
}
