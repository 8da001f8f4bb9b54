/*
 * Parcelable Room lookup entity passing its id, nameAr and nameEn to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Survey (
    val id: Long,
    val nameAr: String,
    val nameEn: String
): LookUp(id, nameAr, nameEn),Parcelable
