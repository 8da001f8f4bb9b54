/*
 * Extension functions that turn a looked-up Party into what the add-employee code reads: the
 * nationality name for the chosen language, the phone and email as stored, and a User built from
 * the identity and contact fields. Dates are passed on through .time, and a null date stays null.
 * The owner, tenant, PMA, POA, bank and investor flags are false, and isNational is true only for
 * NationalityType.UAE.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.UserEntity

/** The looked-up employee's nationality name in the app's language. */
internal fun Party.findNationalityName(isAr: Boolean): String? = if (isAr) nationalityAr else nationalityEn

/**
 * Returns the party's single phoneNumber; no other number is read.
 */
internal fun Party.getMainPhoneNumber(): String? = phoneNumber

internal fun Party.getMainEmail(): String? = email

/** The looked-up employee as a user (name, EID and contacts; no companies, documents or roles). */
internal fun Party.toUser(): User = User(
    UserEntity(
        nameEn = nameEn, email = email, phone = phoneNumber, loginMethod = null, role = null, eid = eid,
        nameAr = nameAr, imgUrl = null, gender = null, nationalityAr = nationalityAr, nationalityEn = nationalityEn,
        passportIssueCountryEn = null, passportIssueCountryAr = null, passportNumber = passportNumber,
        unifiedNumber = unifiedNumber, birthDate = birthDate?.time, eidIssueDate = null, eidExpirationDate = null,
        passportIssueDate = passportIssueDate?.time, passportExpirationDate = passportExpiryDate?.time, userId = userId,
        isDeveloper = null, isOwner = false, isTenant = false, isPma = false, isPoa = false, isBank = false,
        isNational = nationalityType == NationalityType.UAE, isInvestor = false, residenceCountryAr = null,
        residenceCountryEn = null, trn = null,
    ),
    null, null, null,
)
