package ae.mitevel.dari.core.local.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One company of the signed-in user (company table); userId is the user row it belongs to and
 * selected marks the company the user acts for.
 */
@Parcelize
@Entity(tableName = "company")
data class CompanyUserSubTypes(
    @JvmField @PrimaryKey val companyId: Long,
    @JvmField @ColumnInfo(index = true) val userId: Long,
    @JvmField val badgeCount: Int?,
    @JvmField val companyName: String,
    @JvmField val companyNameArabic: String?,
    @JvmField val imageUrl: String?,
    @JvmField val selected: Boolean,
    @JvmField val subUserType: String?,
    @JvmField val tradeLicenseNumber: String?,
    @JvmField val legalFormId: String?,
    @JvmField val licenseSourceId: String?,
    @JvmField val trn: String?,
    @JvmField val companyOrigin: String?,
    @JvmField val companyEmail: String?,
    @JvmField val mobileNumber: String?,
    @JvmField val companyLandline: String?,
    @JvmField val signatoryType: String?,
    @JvmField val superAdmin: Boolean,
    @JvmField val licenseIssueDate: Date?,
    @JvmField val licenseExpiryDate: Date?,
    @JvmField val firstIssuanceDate: Date?,
    @JvmField val isDeveloper: Boolean?,
    @JvmField val isBank: Boolean?,
    @JvmField val isPMC: Boolean?,
    @JvmField val isInvestor: Boolean,
) : Parcelable
