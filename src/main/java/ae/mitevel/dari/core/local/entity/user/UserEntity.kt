package ae.mitevel.dari.core.local.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user, one row of the user table. Dates are stored as epoch milliseconds.
 */
@Parcelize
@Entity(tableName = "user")
data class UserEntity(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @JvmField @ColumnInfo(name = "first_name_en") val nameEn: String?,
    @JvmField val email: String?,
    @JvmField val phone: String?,
    @JvmField @ColumnInfo(name = "login_method") val loginMethod: String?,
    @JvmField val role: String?,
    @JvmField val eid: String?,
    @JvmField @ColumnInfo(name = "first_name_ar") val nameAr: String?,
    @JvmField @ColumnInfo(name = "img_url") val imgUrl: String?,
    @JvmField val gender: String?,
    @JvmField @ColumnInfo(name = "nationality_ar") val nationalityAr: String?,
    @JvmField @ColumnInfo(name = "nationality_en") val nationalityEn: String?,
    @JvmField val passportIssueCountryEn: String?,
    @JvmField val passportIssueCountryAr: String?,
    @JvmField @ColumnInfo(name = "passport_number") val passportNumber: String?,
    @JvmField @ColumnInfo(name = "unified_number") val unifiedNumber: String?,
    @JvmField @ColumnInfo(name = "birth_date") val birthDate: Long?,
    @JvmField @ColumnInfo(name = "eid_issue_date") val eidIssueDate: Long?,
    @JvmField @ColumnInfo(name = "eid_exp_date") val eidExpirationDate: Long?,
    @JvmField @ColumnInfo(name = "passport_issue_date") val passportIssueDate: Long?,
    @JvmField @ColumnInfo(name = "passport_exp_date") val passportExpirationDate: Long?,
    @JvmField @ColumnInfo(name = "user_id") val userId: Long?,
    @JvmField @ColumnInfo(name = "is_developer") val isDeveloper: Boolean?,
    @JvmField val isOwner: Boolean,
    @JvmField val isTenant: Boolean,
    @JvmField val isPma: Boolean,
    @JvmField val isPoa: Boolean,
    @JvmField val isBank: Boolean,
    @JvmField val isNational: Boolean,
    @JvmField val isInvestor: Boolean,
    @JvmField val residenceCountryAr: String?,
    @JvmField val residenceCountryEn: String?,
    @JvmField val trn: String?,
) : Parcelable
