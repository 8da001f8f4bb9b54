package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * categoryId is a plain Long column; equality includes it along with id and names.
 */
@Parcelize
@Entity
data class DisputeUserType(
    val id: Long, val nameAr: String, val nameEn: String,
    val categoryId: Long
): LookUp(id,nameAr,nameEn),   Parcelable
