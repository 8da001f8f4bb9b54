/*
 * Holds one professional licence record for a user, with bilingual profession and company names,
 * in a Room table, and can be passed in a Parcel.
 */
package ae.mitevel.dari.core.local.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Room assigns id when it is 0 on insert; indexed userId ties each row to its user, and every
 * detail column may be null.
 */
@Entity
@Parcelize
data class UserProfessionals(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(index = true)
    val userId: Long,

    val professionE: String?,
    val professionA: String?,
    val licenseEndDate: Date?,
    val companyNameE: String?,
    val companyNameA: String?,
    val companyEmail: String?,
    val companyNumber: String?
) : Parcelable
