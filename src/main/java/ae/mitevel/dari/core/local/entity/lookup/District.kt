/*
 * Parcelable Room lookup row for a district, tied to its parent municipality through
 * municipalityId.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class District(
    val id: Long,
    val municipalityId: Long,
    val nameAr: String,
    val nameEn: String,
) : LookUp(id, nameAr, nameEn), Parcelable
