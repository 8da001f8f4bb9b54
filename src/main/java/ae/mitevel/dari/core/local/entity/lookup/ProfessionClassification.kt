/*
 * Room entity for a profession classification that can also be passed in a Bundle or Intent.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class ProfessionClassification(
    @PrimaryKey val id: Long,
    val professionTypeId: Long,
    val professionClassConst: String,
    val nameAr: String,
    val nameEn: String,
    val isCompany: Boolean,
    val isPerson: Boolean,
    val active: Boolean,
) : LookUp(id, nameAr, nameEn),
    Parcelable
