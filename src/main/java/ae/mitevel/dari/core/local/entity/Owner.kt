/*
 * Holds an owner's identity, passport, nationality and contact details as a Party subtype. It
 * forwards the shared fields to Party's constructor and keeps owner-only fields such as emirate,
 * gender, title and family number itself.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

/**
 * As a data class, its equals, hashCode, copy and toString come only from these constructor
 * properties. id reaches Party as userId, while passportIssuePlace, emirate, gender, familyNumber,
 * title and nonLocalNationalNumber are never passed to Party.
 */
data class Owner(
    val id: Long? = null,
    override var nameAr: String? = null,
    override var nameEn: String? = null,
    override val passportNumber: String? = null,
    override var passportIssueDate: Date? = null,
    override var passportExpiryDate: Date? = null,
    val passportIssuePlace: String? = null,
    override val unifiedNumber: String? = null,
    override val eid: String = "",
    override var birthDate: Date? = null,
    override val nationalityAr: String? = null,
    override var nationalityEn: String? = null,
    override val nationalityId: Int = -1,
    override val nationalityType: NationalityType = NationalityType.OTHER,
    val emirate: Emirate = Emirate.UNKNOWN,
    override var phoneNumber: String? = null,
    override var email: String? = null,
    val gender: Int = -1,
    val familyNumber: String? = null,
    val title: OwnerTitle? = null,
    val nonLocalNationalNumber: String? = null,
    override val licenseNumber: String? = null,
) : Party(
    userId = id,
    nameAr = nameAr,
    nameEn = nameEn,
    passportNumber = passportNumber,
    passportIssueDate = passportIssueDate,
    passportExpiryDate = passportExpiryDate,
    unifiedNumber = unifiedNumber,
    eid = eid,
    birthDate = birthDate,
    nationalityAr = nationalityAr,
    nationalityEn = nationalityEn,
    nationalityId = nationalityId,
    nationalityType = nationalityType,
    phoneNumber = phoneNumber,
    email = email,
    licenseNumber = licenseNumber,
)
