package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * countryConst is non-null and is parcelled along with the id and both names.
 */
@Entity
@Parcelize
data class Country(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val countryConst: String,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn), Parcelable
