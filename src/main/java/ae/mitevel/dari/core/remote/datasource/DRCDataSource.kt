/*
 * Turns calls from the dispute screens into DRCService requests, each sent inside getResult
 * inherited from BaseDataSource, which also receives the Moshi instance and the token-expiration
 * flow. Most methods pass their arguments straight through, while some first build a request body,
 * pick a fixed key string or map a flag to an action word. Dispute-type and dispute-description
 * submissions also record their bodies in stepRequests under a caller-supplied step key, so that
 * map is the only state shared between calls. No method here needs another to have run first.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.drc.AddExpertReportsRequest
import ae.mitevel.dari.core.remote.request.drc.AddRemoveManualPartyRequest
import ae.mitevel.dari.core.remote.request.drc.ApproveExpertOpinionRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.request.drc.DRCAddManualPropertyRequest
import ae.mitevel.dari.core.remote.request.drc.DRCPartyDetails
import ae.mitevel.dari.core.remote.request.drc.DisputeProperties
import ae.mitevel.dari.core.remote.request.drc.DisputeSubmitDetailsRequest
import ae.mitevel.dari.core.remote.request.drc.DisputeTypeDetails
import ae.mitevel.dari.core.remote.request.drc.InitRequestExecutionStamp
import ae.mitevel.dari.core.remote.request.drc.LawFirmDetailsRequest
import ae.mitevel.dari.core.remote.request.drc.SubmitDRCPartiesRequest
import ae.mitevel.dari.core.remote.service.DRCService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The service is the only constructor value kept as a property; moshi and tokenExpirationFlow are
 * forwarded to BaseDataSource and not stored here.
 */
class DRCDataSource(
    private val service: DRCService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {
    // Map to store previous step requests; key = step identifier, value = request object
    internal val stepRequests = mutableMapOf<String, Any>()


    /**
     * The query map is forwarded unchanged, so paging and filter keys are for the caller to
     * choose.
     */
    suspend fun listDisputeCases(requestQueries: Map<String, String>) = getResult {
        service.listDisputeCases(requestQueries)
    }

    suspend fun getApplicationDetails(applicationId: Long) = getResult {
        service.getApplicationDetails(applicationId)
    }

    /**
     * partyType may be null and is passed on as null.
     */
    suspend fun getIndividualPartyDetails(eid: String, partyType: String?) = getResult {
        service.getIndividualPartyInfo(eid, partyType)
    }

    /**
     * One string carries either a passport number or an email; nothing here decides which, and the
     * service receives it as given.
     */
    suspend fun getNonResidentIndividualPartyDetails(passportNoOrEmail: String) = getResult {
        service.getNonResidentIndividualPartyInfo(passportNoOrEmail)
    }

    suspend fun checkoutRegisterApplication(applicationId: Long) = getResult {
        service.checkoutRegisterApplication(applicationId)
    }

    suspend fun initiateRequestExecutionStamp(applicationId: Long) = getResult {
        // The bare id is wrapped in an InitRequestExecutionStamp body before sending.
        service.initiateRequestExecutionStamp(InitRequestExecutionStamp(applicationId))
    }


    suspend fun expertOpinionApplicationApproval(
        applicationId: Long,
        isApproved: Boolean,
        comment: String?
    ) = getResult {
        // The Boolean becomes an action word: true sends "APPROVE", false sends "RETURN"; the
        // comment may be null in either case.
        service.expertOpinionApproval(
            ApproveExpertOpinionRequest(
                applicationId,
                comment,
                if (isApproved) "APPROVE" else "RETURN"
            )
        )
    }

    suspend fun addClaim(drcAddClaimRequest: DRCAddClaimRequest) = getResult {
        service.addClaim(drcAddClaimRequest)
    }

    suspend fun removeClaim(claimId: Long) = getResult {
        service.removeClaim(claimId)
    }

    /**
     * The list may hold null ids and is forwarded as is, nulls included.
     */
    suspend fun getOwners(selectedProperties: List<Long?>) = getResult {
        service.fetchOwners(selectedProperties)
    }

    suspend fun addLawFirm(lawFirmDetails: LawFirmDetailsRequest) = getResult {
        service.addLawFirm(lawFirmDetails)
    }

    suspend fun fetchLawFirmData(lawyerEID: String) = getResult {
        // The EID goes out as a one-entry map under the key "emirateId" rather than as a typed
        // request.
        service.fetchLawFirmData(mapOf("emirateId" to lawyerEID))
    }

    suspend fun removeLawFirm(
        applicationId: Long,
        ownerUserId: Long?,
        ownerCompanyId: Long?
    ) = getResult {
        // Named arguments keep the two nullable owner ids from being swapped; either may be null.
        service.removeLawFirm(
            id = applicationId,
            ownerUserId = ownerUserId,
            ownerCompanyId = ownerCompanyId
        )
    }

    suspend fun addManualParty(manualPartyRequest: AddRemoveManualPartyRequest) =
        getResult {
            service.addManualParty(manualPartyRequest)
        }

    suspend fun removeManualParty(manualPartyRequest: AddRemoveManualPartyRequest) =
        getResult {
            service.removeManualParty(manualPartyRequest)
        }

    /**
     * termId may be null; the three values are packed positionally into AddExpertReportsRequest,
     * so their order must match its constructor.
     */
    suspend fun addExpertReport(applicationId: Long, report: String, termId: Long?) = getResult {
        val body = AddExpertReportsRequest(
            applicationId,
            report,
            termId
        )
        service.addExpertReport(body)
    }

    suspend fun removeExpertReport(reportId: Long) = getResult {
        service.removeExpertReport(reportId)
    }

    suspend fun removePropertyManually(propertyId: Long) = getResult {
        service.removePropertyManually(propertyId)
    }

    suspend fun addPropertyManually(
        applicationId: Long,
        municipalityId: Long,
        municipalityNameEn: String,
        municipalityNameAr: String,
        districtId: Long,
        districtNameEn: String,
        districtNameAr: String,
        communityId: Long,
        communityNameEn: String,
        communityNameAr: String,
        streetName: String?,
        entranceNumber: String?,
        propertyAddress: String?,
        onwaniCoordinates: String?,
        ownerEID: String?,
        plotNumber: String?,
        plotAddress: String?
    ) = getResult {
        // Named arguments copy each location and owner field into the body, and applicationId is
        // not among them.
        val addPropertyManuallyRequest = DRCAddManualPropertyRequest(
            municipalityId = municipalityId,
            municipalityNameAr = municipalityNameAr,
            municipalityNameEn = municipalityNameEn,
            districtId = districtId,
            districtNameAr = districtNameAr,
            districtNameEn = districtNameEn,
            communityId = communityId,
            communityNameAr = communityNameAr,
            communityNameEn = communityNameEn,
            streetName = streetName,
            entranceNumber = entranceNumber,
            propertyAddress = propertyAddress,
            onwaniCoordinates = onwaniCoordinates,
            ownerEID = ownerEID,
            plotNumber = plotNumber,
            plotAddress = plotAddress
        )
        // The application id travels as its own argument and the single property is wrapped in a
        // list, so each call sends a list of size 1.
        service.addPropertyManually(applicationId, listOf(addPropertyManuallyRequest))
    }

    suspend fun submitDisputeType(
        applicationId: Long,
        disputeType: Long?,
        disputeSector: Long?,
        disputeCategory: Long?,
        disputeSubject: Long?,
        disputeSubjectDescription: String,
        stepKey: String
    ) = getResult {
        // The key "disputeType" tags the body for the shared endpoint; all four ids may be null,
        // while the subject description is required.
        val body = DisputeSubmitDetailsRequest(
            applicationId = applicationId,
            key = "disputeType",
            disputeDetail = DisputeTypeDetails(
                disputeTypeId = disputeType,
                disputeSectorId = disputeSector,
                disputeCategoryId = disputeCategory,
                disputeSubjectId = disputeSubject,
                disputeSubjectDescription = disputeSubjectDescription
            )
        )
        // The body is stored before the request is sent, so it stays in stepRequests even if the
        // call fails; a repeated stepKey replaces the earlier body.
        stepRequests[stepKey] = body
        service.submitDisputeDetails(body)
    }

    suspend fun submitDisputeDesc(applicationId: Long, desc: String, stepKey: String) = getResult {
        // Goes to the same endpoint as the dispute type, told apart only by the key
        // "disputeDescription".
        val body = DisputeSubmitDetailsRequest(
            applicationId = applicationId,
            key = "disputeDescription",
            description = desc
        )
        stepRequests[stepKey] = body
        service.submitDisputeDetails(body)
    }

    suspend fun submitDisputePlaintiffs(
        applicationId: Long,
        selectedPlaintiffs: List<DRCPartyDetails>
    ) = getResult {
        // The key "plaintiff" with defendants set to null means only the plaintiff list is sent in
        // this step; neither party step is stored in stepRequests.
        service.addSelectedParties(
            SubmitDRCPartiesRequest(
                applicationId = applicationId,
                key = "plaintiff",
                plaintiffs = selectedPlaintiffs,
                defendants = null
            )
        )
    }

    suspend fun submitDisputeDefendants(
        applicationId: Long,
        selectedDefendants: List<DRCPartyDetails>
    ) = getResult {
        // Mirrors the plaintiff step, with the key "defendant" and plaintiffs set to null.
        service.addSelectedParties(
            SubmitDRCPartiesRequest(
                applicationId = applicationId,
                key = "defendant",
                plaintiffs = null,
                defendants = selectedDefendants
            )
        )
    }

    /**
     * The given ids go out as plotIds. Unlike the other dispute steps, this body is not stored in
     * stepRequests.
     */
    suspend fun submitDisputeProperties(applicationId: Long, propertiesIds: List<Long>) =
        getResult {
            val body = DisputeSubmitDetailsRequest(
                applicationId = applicationId,
                key = "property",
                disputeProperties = DisputeProperties(plotIds = propertiesIds)
            )
            service.submitDisputeDetails(body)
        }

    /**
     * The lookup calls take no arguments and return the service's reply through getResult.
     */
    suspend fun getDisputeTypesLookup() = getResult {
        service.getDisputeTypesLookup()
    }

    suspend fun getDisputeSectorLookup() = getResult {
        service.getDisputeSectorLookup()
    }

    suspend fun getDisputeCategoryLookup() = getResult {
        service.getDisputeCategoryLookup()
    }

    suspend fun getDisputeSubjectLookup() = getResult {
        service.getDisputeSubjectLookup()
    }

    suspend fun getDisputeUserTypeLookup() = getResult {
        service.getDisputeUserTypeLookup()
    }

}
