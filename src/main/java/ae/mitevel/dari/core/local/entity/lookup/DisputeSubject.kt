package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * categoryId is required here, unlike DisputeCategory.sectorId, which accepts null.
 */
@Entity
@Parcelize
data class DisputeSubject(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val categoryId : Long,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn), Parcelable
