/*
 * Holds Android view visibility helpers, a rule for choosing between two paging viewport hints,
 * and one-way mappers that turn DRC party, company, representative, property and claim objects
 * into local entities or request objects. The mappers are pure: each builds a new object from the
 * receiver and reads or changes no shared state. Several of them pass constructor arguments by
 * position, so their order is tied to the target class's parameter order.
 */
package androidx.paging

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.request.drc.DRCAddClaimRequest
import ae.mitevel.dari.core.remote.request.drc.DRCPartyDetails
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.DRCPropertyResponse
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.remote.response.drc.RepresentativeResponse
import ae.mitevel.dari.core.local.entity.Party as LocalParty

import android.view.View

import androidx.paging.ViewportHint.Access
import androidx.paging.ViewportHint.Initial

/**
 * GONE removes the view from layout, while setInvisible below uses INVISIBLE, which hides it but
 * keeps its space.
 */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setInvisible(gone: Boolean) {
    visibility = if (gone) View.INVISIBLE else View.VISIBLE
}

/**
 * The getter is true only for VISIBLE, so an INVISIBLE view reads false, and setting false always
 * gives GONE, never INVISIBLE.
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Returns true when this hint should replace previous for loadType. A null previous always loses,
 * and an Access always beats an Initial. An Initial never beats an Access. Otherwise this wins if
 * either original page offset differs, or if both match and previous has more presented items
 * beyond its anchor than this does. For example, with equal offsets, previous at 5 and this at 2
 * gives true, and both at 3 gives false.
 */
internal fun ViewportHint.shouldPrioritizeOver(
    previous: ViewportHint?,
    loadType: LoadType,
): Boolean {
    return previous == null ||
            // Prefer access over initial
            (previous is Initial && this is Access) ||
            (
                    !(this is Initial && previous is Access) &&
                            (
                                    // Prefer incomparable ranges over contained ranges
                                    this.originalPageOffsetFirst != previous.originalPageOffsetFirst ||
                                            this.originalPageOffsetLast != previous.originalPageOffsetLast ||
                                            previous.presentedItemsBeyondAnchor(loadType) >
                                            this.presentedItemsBeyondAnchor(loadType)
                                    )
                    )
}

/**
 * In Arabic mode nameAr falls back to nameEn and then to an empty string. Otherwise the English
 * name goes into nameAr, so that field holds whichever name is shown. A null manualAddedParty
 * counts as false, and the delete control is shown only when licenseNumber is non-empty.
 */
fun DRCParty.toApplicationFieldParty(isArabic: Boolean) = Party(
    id, userId, companyId,
    nameAr = if (isArabic) nameAr ?: nameEn.orEmpty() else nameEn.orEmpty(),
    isSelected = true,
    isPartnerDeleteVisible = !licenseNumber.isNullOrEmpty(),
    nationality = if (isArabic) nationalityAr ?: nationalityEn.orEmpty() else nationalityEn.orEmpty(),
    eid = eid,
    passportNumber = passportNo,
    unifiedNumber = licenseNumber,
    phoneNo = phoneNo,
    manualAddedParty = manualAddedParty == true
)

/**
 * Arguments are positional, so the nulls and the true flag must stay aligned with DRCParty's
 * parameter order.
 */
fun LocalParty.toDRCParty(partyTpe: String) = DRCParty(
    null, null, eid, email, phoneNumber, unifiedNumber, userId, null, null, true,
    nameAr, nameEn, nationalityAr, nationalityEn, partyTpe, passportNumber
)

/**
 * A null manualAddedParty is sent as false.
 */
fun DRCParty.toRequest() = DRCPartyDetails(
    eid, manualAddedParty == true, unifiedNo, licenseNumber, email, passportNo
)

/**
 * Builds the party from company fields, so user-specific slots such as eid, userId and
 * nationalities are null.
 */
fun CompanyInfo.toDRCParty(partyTpe: String) = DRCParty(
    null, companyId, null, companyEmail, companyPhone, null, null, licenseSourceId,
    tradeLicenseNumber, true, companyNameAr, companyNameEn, null, null, partyTpe, null
)

/**
 * Only the first representative is read. A null or empty list gives a null party and passes null
 * to RepresentativeType.getType.
 */
fun RepresentativeResponse.toLocal() = LawFirmDetails(
    addClaimFrom = AddDRCPartyMode.ADD_PLAINTIFF,
    type = RepresentativeType.getType(representative?.firstOrNull()?.representativeType),
    ownerUserId = ownerUserId,
    ownerCompanyId = ownerCompanyId,
    party = representative?.firstOrNull()?.let {
        LocalParty(
            userId = it.userId,
            eid = it.eid,
            nameAr = it.nameAr,
            nameEn = it.nameEn,
            email = it.email,
            nationalityAr = it.nationalityAr,
            nationalityEn = it.nationalityEn,
            phoneNumber = it.phoneNumber,
            passportExpiryDate = it.passportExpiryDate,
            passportIssueDate = it.passportIssueDate,
        )
    }

)

/**
 * Each lookup carries its parent id: the district gets municipalityId and the community gets
 * districtID. Null names become empty strings.
 */
fun DRCManuallyAddedPropertyResponse.toLocal(): ManualPropertyData = ManualPropertyData(
    addManualPropertyId = manualPropertyId,
    plotNumber = plotNumber,
    municipality = Municipality(
        municipalityId,
        municipalityNameAr.orEmpty(),
        municipalityNameEn.orEmpty()
    ),
    district = District(
        districtID,
        districtNameAr.orEmpty(),
        districtNameEn.orEmpty(),
        municipalityId
    ),
    community = Community(
        communityID,
        communityNameAr.orEmpty(),
        communityNameEn.orEmpty(),
        districtID
    ),
    streetName = streetName,
    entranceNumber = entranceNumber,
    owner = owner?.let {
        // The owner's passport dates are always set to null here.
        LocalParty(
            userId = it.userId,
            eid = it.eid,
            unifiedNumber = it.unifiedNo,
            phoneNumber = it.phoneNo,
            email = it.email,
            nameEn = it.nameEn,
            nameAr = it.nameAr,
            passportNumber = it.passportNo,
            passportExpiryDate = null,
            passportIssueDate = null,
            nationalityEn = it.nationalityEn,
            nationalityAr = it.nationalityAr
        )
    },
    propertyAddress = propertyAddress,
    onwaniAddress = onwaniAddress
)

fun DRCAddClaimRequest.toLocal() = DrcClaim(claimValue, demand, interest, id)

/**
 * A null propertyId becomes 0L, and a null propertyType becomes PropertyType.UNIT.key. Fields the
 * response doesn't supply are fixed to false, null, -1 or 0.0. The district names fill addressAr
 * and addressEn.
 */
fun DRCPropertyResponse.toLocal(): PropertyEntity = PropertyEntity(
    propertyId = propertyId?.toLong() ?: 0L,
    isUnderConstruction = false,
    isPartyLoaded = false,
    registrationFees = null,
    isMoveVisible = false,
    modifiedBy = null,
    token = null,
    isEjari = false,
    type = propertyType?.toInt() ?: PropertyType.UNIT.key,
    plotNumber = plotNumber,
    buildingNo = buildingNumber,
    unitNumber = unitNumber,
    tenantId = -1,
    municipalityNameAr = municipalityNameAr,
    municipalityNameEn = municipalityNameEn,
    isAmbiguous = false,
    buildingId = -1,
    rentValue = 0.0,
    darbBuildingNumber = -1,
    brn = buildingRegNo,
    unitNo = unitRegNo,
    cordX = 0.0,
    cordY = 0,
    uaeState = null,
    digitalAddress = null,
    addressAr = districtNameAr,
    addressEn = districtNameEn,
    communityAr = communityNameAr,
    communityEn = communityNameEn,
    approvedBy = null,
    createdBy = null,
)
