/*
 * Defines a Party subtype whose fifteen constructor values are redeclared as overrides and also
 * passed straight to the Party constructor. equals, hashCode and toString are hand-written over
 * those same fields in the same order, so a new field must be added to all five places together.
 */
package ae.mitevel.dari.core.local.entity.poa

import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Party
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parceling from the fifteen primary constructor properties; all have defaults,
 * so Representative() gives nationalityId -1 and nationalityType OTHER.
 */
@Parcelize
class Representative(
	override val userId: Long? = null,
	override val eid: String? = null,
	override val unifiedNumber: String? = null,
	override var phoneNumber: String? = null,
	override var email: String? = null,
	override var nameEn: String? = null,
	override var nameAr: String? = null,
	override val nationalityId: Int = -1,
	override val nationalityType: NationalityType = NationalityType.OTHER,
	override val passportNumber: String? = null,
	override var passportIssueDate: Date? = null,
	override var passportExpiryDate: Date? = null,
	override var birthDate: Date? = null,
	override var nationalityEn: String? = null,
	override val nationalityAr: String? = null,
) : Party(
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
	nationalityAr = nationalityAr,
) {

	/**
	 * Equal only when every field matches; the is check accepts any Representative, and nullable
	 * fields use Kotlin ==, so two nulls match.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Representative) return false

		if (userId != other.userId) return false
		if (eid != other.eid) return false
		if (unifiedNumber != other.unifiedNumber) return false
		if (phoneNumber != other.phoneNumber) return false
		if (email != other.email) return false
		if (nameEn != other.nameEn) return false
		if (nameAr != other.nameAr) return false
		if (nationalityId != other.nationalityId) return false
		if (nationalityType != other.nationalityType) return false
		if (passportNumber != other.passportNumber) return false
		// Date equality compares millisecond time, so two dates for the same instant match.
		if (passportIssueDate != other.passportIssueDate) return false
		if (passportExpiryDate != other.passportExpiryDate) return false
		if (birthDate != other.birthDate) return false
		if (nationalityEn != other.nationalityEn) return false
		if (nationalityAr != other.nationalityAr) return false

		return true
	}

	/**
	 * Uses the same fields as equals, so equal instances hash alike; each step is 31 * result +
	 * fieldHash, null adds 0, and Int overflow wraps. Example: userId null gives 0, eid "A" (hash
	 * 65) gives 65, null unifiedNumber gives 2015. Eight fields are var, so the hash holds only
	 * while they stay unchanged.
	 */
	override fun hashCode(): Int {
		var result = userId?.hashCode() ?: 0
		result = 31 * result + (eid?.hashCode() ?: 0)
		result = 31 * result + (unifiedNumber?.hashCode() ?: 0)
		result = 31 * result + (phoneNumber?.hashCode() ?: 0)
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (nameEn?.hashCode() ?: 0)
		result = 31 * result + (nameAr?.hashCode() ?: 0)
		result = 31 * result + nationalityId.hashCode()
		// Enum hashCode is the identity hash, so results differ between process runs.
		result = 31 * result + nationalityType.hashCode()
		result = 31 * result + (passportNumber?.hashCode() ?: 0)
		result = 31 * result + (passportIssueDate?.hashCode() ?: 0)
		result = 31 * result + (passportExpiryDate?.hashCode() ?: 0)
		result = 31 * result + (birthDate?.hashCode() ?: 0)
		result = 31 * result + (nationalityEn?.hashCode() ?: 0)
		result = 31 * result + (nationalityAr?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints every field, including eid, passport number, phone and email.
	 */
	override fun toString(): String {
		return "Representative(" +
				"userId=$userId, " +
				"eid=$eid, " +
				"unifiedNumber=$unifiedNumber, " +
				"phoneNumber=$phoneNumber, " +
				"email=$email, " +
				"nameEn=$nameEn, " +
				"nameAr=$nameAr, " +
				"nationalityId=$nationalityId, " +
				"nationalityType=$nationalityType, " +
				"passportNumber=$passportNumber, " +
				"passportIssueDate=$passportIssueDate, " +
				"passportExpiryDate=$passportExpiryDate, " +
				"birthDate=$birthDate, " +
				"nationalityEn=$nationalityEn, " +
				"nationalityAr=$nationalityAr)"
	}
}
