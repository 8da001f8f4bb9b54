/*
 * Room lookup entity for a country that hands id and both names to LookUp and adds a countryConst
 * string.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Country(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val countryConst: String,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn), Parcelable
