/*
 * Parcelable Room lookup row with only an id and Arabic and English names.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Exhibtion(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    ) :  LookUp(id,  nameAr, nameEn),Parcelable
