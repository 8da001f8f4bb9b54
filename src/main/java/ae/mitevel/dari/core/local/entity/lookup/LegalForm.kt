/*
 * Room lookup row made of an id plus Arabic and English display names.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class LegalForm(
    val id: Long,
    val nameAr: String,
    val nameEn: String
) : LookUp(id, nameAr, nameEn)
