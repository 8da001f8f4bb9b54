/*
 * Converts party-related network responses into local Party, Buyer, Owner and Representative
 * entities, and turns a Buyer into a request that adds it to a musataha application. Party sits in
 * the middle: both search and POA detail responses become a Party, which can then become a Buyer
 * or a Representative. Owner search responses map straight to Buyer or Owner, using the same
 * integer-code helpers for nationality type and title. The functions are stateless extension
 * functions, so they can be called in any order.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Emirate
import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Owner
import ae.mitevel.dari.core.local.entity.OwnerTitle
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.poa.Representative
import ae.mitevel.dari.core.remote.request.AddBuyerMusatahaRequest
import ae.mitevel.dari.core.remote.response.SearchOwnerResponse
import ae.mitevel.dari.core.remote.response.SearchPartyResponse
import ae.mitevel.dari.core.remote.response.poa.POAPartyDetailResponse

/**
 * A missing nationalityId becomes -1 and a missing nationalityType becomes OTHER. The edit flags
 * are true only when the field is null or blank, so a party returned with email "" may have its
 * email filled in, while one with an email cannot.
 */
fun SearchPartyResponse.toLocal(): Party =
    Party(
        userId = userId,
        eid = eid,
        unifiedNumber = unified,
        phoneNumber = phoneNumber,
        email = email,
        nameEn = nameEn,
        nameAr = nameAr,
        nationalityId = nationalityId ?: -1,
        nationalityType = nationalityType?.nationalityType() ?: NationalityType.OTHER,
        passportNumber = passportNumber,
        passportIssueDate = passportIssueDate,
        passportExpiryDate = passportExpiryDate,
        birthDate = birthDate,
        nationalityEn = nationalityEn,
        nationalityAr = nationalityAr,
        canEditEmail = email.isNullOrBlank(),
        canEditPhone = phoneNumber.isNullOrBlank(),
    )

/**
 * The personal email is used unless it is null or blank, in which case the company email is used.
 * The response's id goes to partyId, not userId. Edit flags default to false when the
 * response omits them.
 */
fun POAPartyDetailResponse.toLocal(): Party =
    Party(
        userId = userId,
        eid = eid,
        unifiedNumber= unifiedNo,
        phoneNumber = mobileNumber,
        email = email.takeIf { it.isNullOrBlank().not() } ?: companyEmail,
        nameEn = nameEn,
        nameAr = nameAr,
        passportNumber = passportNumber,
        passportIssueDate = passportIssueDate,
        passportExpiryDate = passportExpiryDate,
        birthDate = birthDate,
        nationalityEn = nationality?.nameEn,
        nationalityAr = nationality?.nameAr,
        licenseNumber = licenseNumber,
        companyId = companyId,
        partyId = id,
        canEditEmail = canEditEmail ?: false,
        canEditPhone = canEditMobile ?: false
    )

/**
 * For example, 1 gives UAE and 2 gives GCC. Any other value, including 0 or a negative, falls
 * through to OTHER.
 */
fun Int.nationalityType(): NationalityType = when (this) {
    1 -> NationalityType.UAE
    2 -> NationalityType.GCC
    else -> NationalityType.OTHER
}

/**
 * The receiver is nullable, so null maps to MR. An unlisted code such as 1007 also maps to MR. The
 * owner mappers call this through titleId?., though, so a null titleId gives a null title there
 * rather than MR.
 */
fun Int?.ownerTitle(): OwnerTitle = when (this) {
    1000 -> OwnerTitle.HIS_HIGHNESS_SHEIKH
    1001 -> OwnerTitle.ALSHEIKH
    1002 -> OwnerTitle.HONOR
    1003 -> OwnerTitle.SHEIKH_HIGHNESS
    1004 -> OwnerTitle.HER_SHEIKH_HIGHNESS
    1005 -> OwnerTitle.HER_HIGHNESS
    1006 -> OwnerTitle.ALSHEIKHA
    1008 -> OwnerTitle.MRS
    1009 -> OwnerTitle.HIS_ROYAL_HIGHNESS_PRINCE
    else -> OwnerTitle.MR
}

/**
 * userId becomes the Buyer's id. The Party's partyId, companyId, licenseNumber and edit flags are
 * not carried over, and Buyer fields not named here, such as emirate and gender, take their
 * constructor defaults.
 */
fun Party.toBuyer(): Buyer = Buyer(
    id = userId,
    nameAr = nameAr,
    nameEn = nameEn,
    passportNumber = passportNumber,
    passportIssueDate = passportIssueDate,
    passportExpiryDate = passportExpiryDate,
    eid = eid,
    unifiedNumber = unifiedNumber,
    birthDate = birthDate,
    nationalityAr = nationalityAr,
    nationalityEn = nationalityEn,
    nationalityId = nationalityId, nationalityType = nationalityType,
    phoneNumber = phoneNumber,
    email = email
)

/**
 * Null names, eid and nationality names become empty strings. The nationality type code goes
 * through nationalityType(), so unknown codes end up as OTHER.
 */
fun SearchOwnerResponse.toLocalBuyer(): Buyer {
    return Buyer(
        id = id,
        nameAr = nameAr?:"",
        nameEn = nameEn?:"",
        passportNumber = passportNumber,
        passportIssueDate = passportIssueDate,
        passportExpiryDate = passportExpiryDate,
        passportIssuePlace = passportIssuePlace,
        unifiedNumber = unifiedNumber,
        eid = eid ?: "",
        nationalityAr = nationalityAr?: "",
        nationalityEn = nationalityEn?: "",
        nationalityId = nationalityId,
        nationalityType = nationalityType.nationalityType(),
        emirate = Emirate.getEmirate(emirate),
        gender = gender,
        familyNumber = familyBookNumber,
        title = titleId?.ownerTitle(),
        nonLocalNationalNumber = nonLocalNationalNumber,
        birthDate = birthDate,
        phoneNumber = mobileNumber,
        email = email
    )
}

/**
 * This matches toLocalBuyer field for field, with one difference: nameAr and nameEn pass through
 * unchanged instead of defaulting to empty strings.
 */
fun SearchOwnerResponse.toLocalOwner(): Owner {
    return Owner(
        id = id,
        nameAr = nameAr,
        nameEn = nameEn,
        passportNumber = passportNumber,
        passportIssueDate = passportIssueDate,
        passportExpiryDate = passportExpiryDate,
        passportIssuePlace = passportIssuePlace,
        unifiedNumber = unifiedNumber,
        eid = eid?: "",
        nationalityAr = nationalityAr?: "",
        nationalityEn = nationalityEn?: "",
        nationalityId = nationalityId,
        nationalityType = nationalityType.nationalityType(),
        emirate = Emirate.getEmirate(emirate),
        birthDate = birthDate,
        phoneNumber = mobileNumber,
        email = email,
        gender = gender,
        familyNumber = familyBookNumber,
        title = titleId?.ownerTitle(),
        nonLocalNationalNumber = nonLocalNationalNumber)
}

/**
 * Only identity, contact and nationality fields are copied. partyId, companyId, licenseNumber and
 * the edit flags do not reach the Representative.
 */
fun Party.toRepresentative(): Representative = Representative(
    userId = userId,
    eid = eid,
    unifiedNumber = unifiedNumber,
    phoneNumber = phoneNumber,
    email = email,
    nameEn = nameEn,
    nameAr = nameAr,
    nationalityId = nationalityId,
    nationalityType = nationalityType,
    passportNumber = passportNumber,
    passportIssueDate = passportIssueDate,
    passportExpiryDate = passportExpiryDate,
    birthDate = birthDate,
    nationalityEn = nationalityEn,
    nationalityAr = nationalityAr
)

/**
 * Exactly one of userId and companyId is set, chosen by isCompany. The same id fills
 * whichever one applies.
 */
fun Buyer.toRequestMusataha(musatahaId: Long): AddBuyerMusatahaRequest = AddBuyerMusatahaRequest(
    applicationId = musatahaId,
    userId = if (isCompany) null else id,
    companyId = if (isCompany) id else null,
    phoneNumber = phoneNumber,
    email = email
)
