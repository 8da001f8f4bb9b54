/*
 * Room lookup row with Arabic and English names plus a categoryId, made Parcelable by generated
 * Parcelize code.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class DisputeUserType(
    @JvmField val id: Long, @JvmField val nameAr: String, @JvmField val nameEn: String,
    @JvmField val categoryId: Long
): LookUp(id,nameAr,nameEn),   Parcelable
