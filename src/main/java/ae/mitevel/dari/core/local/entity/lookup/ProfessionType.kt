/*
 * Room entity that is Parcelable via @Parcelize, where companyWorkflowId, elmsProfessionTypeId and
 * permissionId are plain Long columns with no Room foreign keys declared.
 */
package ae.mitevel.dari.core.local.entity.lookup

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class ProfessionType(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
    val professionTypeConst: String,
    val companyWorkflowId: Long,
    val elmsProfessionTypeId: Long,
    val permissionId: Long,
) : LookUp(id, nameAr, nameEn),
    Parcelable
