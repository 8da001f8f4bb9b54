/*
 * Parcelable buyer record. Identity, passport, nationality and contact values override the Party
 * base and are handed to its constructor. Emirate, gender, title, family and non-local numbers,
 * buying percentage and company fields exist only here.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Buyer() with no arguments is valid: nullable fields start null,
 * nationalityId, gender and legalFormId start at -1, and buyingPercentage starts at 0.0.
 */
@Parcelize
data class Buyer(
    val id: Long? = null,
    override var nameAr: String? = null,
    override var nameEn: String? = null,
    override val passportNumber: String? = null,
    override var passportIssueDate: Date? = null,
    override var passportExpiryDate: Date? = null,
    val passportIssuePlace: String? = null,
    override val unifiedNumber: String? = null,
    override val eid: String? = null,
    override var birthDate: Date? = null,
    override val nationalityAr: String? = null,
    override var nationalityEn: String? = null,
    override val nationalityId: Int = -1,
    override val nationalityType: NationalityType = NationalityType.OTHER,
    var emirate: Emirate = Emirate.UNKNOWN,
    override var phoneNumber: String? = null,
    override var email: String? = null,
    val gender: Int = -1,
    var familyNumber: String? = null,
    var title: OwnerTitle? = null,
    var nonLocalNationalNumber: String? = null,
    var buyingPercentage: Double = 0.0,
    var isCompany : Boolean = false,
    val tradeLicenceNumber: String? = null,
    val legalFormId: Long = -1L
) :
    Party(
        id,
        eid,
        unifiedNumber,
        phoneNumber,
        email,
        nameEn,
        nameAr,
        nationalityId,
        nationalityType,
        passportNumber,
        passportIssueDate,
        passportExpiryDate,
        birthDate,
        nationalityEn,
        nationalityAr
    )
