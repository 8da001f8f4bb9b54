package ae.mitevel.dari.core.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Party(
    val userId: Long? = null,
    val eid: String? = null,
    val unifiedNumber: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var nameEn: String? = null,
    var nameAr: String? = null,
    val nationalityId: Int = -1,
    val nationalityType: NationalityType = NationalityType.OTHER,
    val passportNumber: String? = null,
    var passportIssueDate:Date? = null,
    var passportExpiryDate:Date? = null,
    var birthDate:Date? = null,
    var nationalityEn: String? = null,
    val nationalityAr: String? = null,
    val licenseNumber: String? = null,
    val companyId: Long? = null,
    val partyId: Long? = null,
    val canEditEmail: Boolean = false,
    val canEditPhone: Boolean = false
) : Parcelable {

    /**
     * Picks the first non-null of eid, unifiedNumber, licenseNumber, email, then passportNumber,
     * else "". Only null is skipped, so an empty eid still wins over a set unifiedNumber.
     */
    val uniqueId: String
        get() = eid ?: unifiedNumber ?: licenseNumber ?: email ?: passportNumber.orEmpty()
}
