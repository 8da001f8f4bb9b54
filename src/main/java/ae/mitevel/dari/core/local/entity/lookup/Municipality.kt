/*
 * Parcelable Room lookup row for a municipality; District rows refer back to it by municipalityId.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Municipality(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
) : LookUp(id, nameAr, nameEn), Parcelable
