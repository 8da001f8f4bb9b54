/*
 * Room table whose rows hold only an id key and the nameAr and nameEn values handed to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProjectName(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
) : LookUp(id, nameAr, nameEn)
