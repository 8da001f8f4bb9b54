/*
 * Room lookup entity for a dispute category that passes id and both names to LookUp and adds
 * sectorId.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * sectorId is nullable, so a category can exist with no sector; code that reads it must handle
 * null.
 */
@Entity
@Parcelize
data class DisputeCategory(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val sectorId : Long?,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn),Parcelable
