/*
 * Stores one document linked to a user, in a Room table, and can be passed in a Parcel.
 */
package ae.mitevel.dari.core.local.entity.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room assign the key on insert; userId is indexed for per-user lookups.
 */
@Entity
@Parcelize
data class UserDocuments(

    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long = 0,
    @ColumnInfo(index = true)
    @JvmField val userId: Long,
    @JvmField val documentName: String?,
    @JvmField val documentType: String?,
    @JvmField val documentTypeID: Long?
) : Parcelable {

}
