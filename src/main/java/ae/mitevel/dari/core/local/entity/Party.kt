/*
 * Holds a party's identity, contact, nationality, passport and company details in one Parcelable
 * class. Its properties are open, so subclasses may override them. uniqueId takes the first
 * identifier that is set. copy builds a plain Party from this instance's current values, changing
 * only the user and party ids.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Every constructor parameter has a default. nationalityId falls back to -1, nationalityType to
 * OTHER, and both edit flags start false.
 */
@Parcelize
open class Party(
    open val userId: Long? = null,
    open val eid: String? = null,
    open val unifiedNumber: String? = null,
    open var phoneNumber: String? = null,
    open var email: String? = null,
    open var nameEn: String? = null,
    open var nameAr: String? = null,
    open val nationalityId: Int = -1,
    open val nationalityType: NationalityType = NationalityType.OTHER,
    open val passportNumber: String? = null,
    open var passportIssueDate:Date? = null,
    open var passportExpiryDate:Date? = null,
    open var birthDate:Date? = null,
    open var nationalityEn: String? = null,
    open val nationalityAr: String? = null,
    open val licenseNumber: String? = null,
    open val companyId: Long? = null,
    open val partyId: Long? = null,
    open val canEditEmail: Boolean = false,
    open val canEditPhone: Boolean = false
) : Parcelable {

    /**
     * The first non-null value wins, checked in the order eid, unifiedNumber, licenseNumber,
     * email, then passportNumber; for example, a null eid and a unifiedNumber of "U1" give "U1".
     * When all five are null the result is an empty string, so it is never null.
     */
    val uniqueId: String
        get() = eid ?: unifiedNumber ?: licenseNumber ?: email ?: passportNumber.orEmpty()

    /** A plain Party with the same values and the given user and party ids. */
    fun copy(userId: Long? = this.userId, partyId: Long? = this.partyId) = Party(userId, eid, unifiedNumber, phoneNumber,
        email, nameEn, nameAr, nationalityId, nationalityType, passportNumber, passportIssueDate, passportExpiryDate,
        birthDate, nationalityEn, nationalityAr, licenseNumber, companyId, partyId, canEditEmail, canEditPhone)
}
