/*
 * Extension functions convert between local entities and the remote DRC party, property,
 * representative and claim models. Each one builds its target in a single constructor call and
 * shares no state. Company and person parties both become DRCParty objects flagged as manually
 * added, with the fields that belong to the other kind of party left null. Remote responses become
 * local entities, with null lookup names set to empty strings, a null property id set to 0 and a
 * null type set to the unit key. One function maps a DRCParty back to an application party,
 * choosing Arabic or English text by a flag.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.Party as ApplicationParty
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
import ae.mitevel.dari.core.remote.response.DRCParty
import ae.mitevel.dari.core.remote.response.DRCPropertyResponse
import ae.mitevel.dari.core.remote.response.drc.DRCManuallyAddedPropertyResponse
import ae.mitevel.dari.core.remote.response.drc.RepresentativeResponse

/**
 * Company parties carry the licence number, legal source and company id, and every personal
 * identity field stays null. partyTpe is passed through unchanged as the party type.
 */
fun CompanyInfo.toDRCParty(partyTpe: String): DRCParty {
    return DRCParty(
        applicationId = null,
        eid = null,
        unifiedNo = null,
        userId = null,
        nationalityEn = null,
        nationalityAr = null,
        passportNo = null,
        email = this.companyEmail,
        phoneNo = this.companyPhone,
        legalSourceId = this.licenseSourceId,
        licenseNumber = this.tradeLicenseNumber,
        nameEn = this.companyNameEn,
        nameAr = this.companyNameAr,
        manualAddedParty = true,
        partyType = partyTpe,
        companyId = this.companyId)
}


/**
 * Person parties carry identity, nationality and contact data, while all company fields and
 * applicationId stay null.
 */
fun Party.toDRCParty(partyTpe: String): DRCParty {
    return DRCParty(
        applicationId = null,
        companyId = null,
        legalSourceId = null,
        licenseNumber = null,
        nameEn = this.nameEn,
        nameAr = this.nameAr,
        eid = this.eid,
        unifiedNo = this.unifiedNumber,
        nationalityEn = this.nationalityEn,
        nationalityAr = this.nationalityAr,
        email = this.email,
        phoneNo = this.phoneNumber,
        userId = this.userId,
        passportNo = this.passportNumber,
        manualAddedParty = true,
        partyType = partyTpe,
    )
}

/**
 * Builds the municipality, district and community lookups from flat id and name fields, repeating
 * each parent id so the district points to its municipality and the community to its district.
 * Null names become empty strings. The owner is mapped only when present and is otherwise null.
 * canEditPhone and canEditEmail are true only where the owner's phone or email is null or blank.
 */
fun DRCManuallyAddedPropertyResponse.toLocal(): ManualPropertyData {
    return ManualPropertyData(
        propertyId = manualPropertyId,

        municipality = Municipality(
            id = municipalityId,
            nameAr = municipalityNameAr.orEmpty(),
            nameEn = municipalityNameEn.orEmpty()
        ),
        district = District(
            id = districtID,
            municipalityId = municipalityId,
            nameAr = districtNameAr.orEmpty(),
            nameEn = districtNameEn.orEmpty()
        ),
        community = Community(
            id = communityID,
            districtId = districtID,
            nameAr = communityNameAr.orEmpty(),
            nameEn = communityNameEn.orEmpty()
        ),
        streetName = streetName,
        ownerInfo = owner?.let { owner ->
            Party(
                userId = owner.userId,
                eid = owner.eid,
                unifiedNumber = owner.unifiedNo,
                phoneNumber = owner.phoneNo,
                email = owner.email,
                nameEn = owner.nameEn,
                nameAr = owner.nameAr,
                passportNumber = owner.passportNo,
                nationalityEn = owner.nationalityEn,
                nationalityAr = owner.nationalityAr,
                canEditPhone = owner.phoneNo.isNullOrBlank(),
                canEditEmail = owner.email.isNullOrBlank()
            )
        },
        entranceNumber = entranceNumber,
        onwaniAddress = onwaniAddress,
        fullAddress = propertyAddress,
        plotNumber = plotNumber,
    )
}

/**
 * Only the first entry of the representative list is read and the rest are ignored. partySide is
 * always ADD_PLAINTIFF. When the list is null or empty, getType receives null and representative
 * is null.
 */
fun RepresentativeResponse.toLocal(): LawFirmDetails {
    return LawFirmDetails(
        partySide = AddDRCPartyMode.ADD_PLAINTIFF,
        ownerUserId = ownerUserId,
        ownerCompanyId = ownerCompanyId,
        representativeType = RepresentativeType.getType(this.representative?.firstOrNull()?.representativeType),
        representative = this.representative?.firstOrNull()?.let {
            // Copies identity, contact and passport date fields from that first representative.
            Party(
                eid = it.eid,
                userId = it.userId,
                nameEn = it.nameEn,
                nameAr = it.nameAr,
                nationalityAr = it.nationalityAr,
                nationalityEn = it.nationalityEn,
                email = it.email,
                phoneNumber = it.phoneNumber,
                passportExpiryDate = it.passportExpiryDate,
                passportIssueDate = it.passportIssueDate,
            )
        }
    )
}

/**
 * Copies claim value, demand, interest and id straight across, turning an outgoing request back
 * into a local claim.
 */
fun DRCAddClaimRequest.toLocal(): DrcClaim {
    return DrcClaim(
        claimValue = claimValue,
        demand = demand,
        interest = interest,
        id = id,
    )
}

/**
 * A null propertyId becomes 0L and a null propertyType becomes the UNIT key, so both are always
 * set. The other fields pass through as received, nulls included.
 */
fun DRCPropertyResponse.toLocal(): PropertyEntity {
    return PropertyEntity(
        id = propertyId ?: 0L,
        propertyType = propertyType ?: PropertyType.UNIT.key,
        buildingRegNum = buildingRegNo,
        unitRegNum = unitRegNo,
        plotNumber = plotNumber,
        unitNumber = unitNumber,
        buildingNumber = buildingNumber,
        municipalityNameEn = municipalityNameEn,
        municipalityNameAr = municipalityNameAr,
        communityNameAr = communityNameAr,
        communityNameEn = communityNameEn,
        districtNameAr = districtNameAr,
        districtNameEn = districtNameEn,
    )
}

// Name and nationality use the Arabic value when preferred, falling back to the English one
fun DRCParty.toApplicationFieldParty(preferArabic: Boolean): ApplicationParty {
    // For example, with preferArabic true and nameAr null, nameEn is used, and if both are null
    // partyName is an empty string. isManuallyAdded is false when manualAddedParty is null or
    // false.
    return ApplicationParty(
        id = id,
        userId = userId,
        companyId = companyId,
        partyName = (if (preferArabic) nameAr ?: nameEn else nameEn).orEmpty(),
        nationality = (if (preferArabic) nationalityAr ?: nationalityEn else nationalityEn).orEmpty(),
        eid = eid,
        passportNumber = passportNo,
        licenceNumber = licenseNumber,
        phoneNumber = phoneNo,
        isManuallyAdded = manualAddedParty == true
    )
}
