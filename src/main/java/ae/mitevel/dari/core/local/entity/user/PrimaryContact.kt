/*
 * Holds one contact's identity details (Emirates ID, bilingual names, email, phone, nationality,
 * birth date) as a Room entity that can be passed in a Parcel, with optional type and owning user
 * id. Two contacts count as the same person when their ID, phone, email and user id match,
 * whatever their names or selection flag.
 */
package ae.mitevel.dari.core.local.entity.user

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import java.util.Date
import java.util.Objects
import kotlinx.parcelize.Parcelize

/**
 * Room keeps the primary constructor; parcelize writes every constructor property, including type
 * and userId.
 */
@Entity
@Parcelize
class PrimaryContact(
	val id: Long,
	val eid: String,
	val nameAr: String,
	val nameEn: String,
	val email: String,
	val phone: String,
	val isSelected: Boolean,

	val nationalityEn: String?,
	val nationalityAr: String?,
	val dateOfBirth: Date?,

	val type: String? = null,
	val userId: Long? = null
) : Parcelable {

	/**
	 * Room skips this constructor; Kotlin callers without type or userId get both as null.
	 */
	@Ignore
	constructor(
		id: Long,
		eid: String,
		nameAr: String,
		nameEn: String,
		email: String,
		phone: String,
		isSelected: Boolean,
		nationalityEn: String?,
		nationalityAr: String?,
		dateOfBirth: Date?,
	) : this(id, eid, nameAr, nameEn, email, phone, isSelected, nationalityEn, nationalityAr, dateOfBirth, null, null)


	/**
	 * id, names, nationality, birth date, type and isSelected are left out, so toggling selection
	 * keeps equality.
	 */
	override fun equals(other: Any?): Boolean {
		return (other is PrimaryContact) && (other.eid == eid) && (other.phone == phone) && (other.email == email) && (other.userId == userId)
	}

	/**
	 * Hashes the same four fields equals compares, keeping equal contacts in one hash bucket.
	 */
	override fun hashCode(): Int {
		return Objects.hash(eid, phone, email, userId)
	}

	/**
	 * Lists every property, including those ignored by equals.
	 */
	override fun toString(): String {
		return "PrimaryContact(id=$id, eid=$eid, nameAr=$nameAr, nameEn=$nameEn, email=$email, phone=$phone, isSelected=$isSelected, nationalityEn=$nationalityEn, nationalityAr=$nationalityAr, dateOfBirth=$dateOfBirth, type=$type, userId=$userId)"
	}
}
