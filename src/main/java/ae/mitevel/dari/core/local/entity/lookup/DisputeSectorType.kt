/*
 * Room lookup entity for a dispute sector type that passes id and both names to LookUp and adds
 * disputeTypeId.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Unlike sectorId in DisputeCategory, disputeTypeId is non-null, so every sector type row must
 * carry a value.
 */
@Entity
@Parcelize
data class DisputeSectorType(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val disputeTypeId : Long,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn),Parcelable
