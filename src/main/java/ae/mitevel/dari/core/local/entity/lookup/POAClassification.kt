/*
 * Room entity keyed by id that passes id and both names to LookUp and adds plain key and poaType
 * strings.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class POAClassification(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
    val key: String,
    val poaType: String,
) : LookUp(id, nameAr, nameEn)
