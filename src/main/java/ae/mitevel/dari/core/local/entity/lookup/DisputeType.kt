/*
 * Room lookup entity for a dispute type that holds only id, nameAr and nameEn, all passed to
 * LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class DisputeType(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    ): LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn),Parcelable
