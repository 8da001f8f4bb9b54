/*
 * Room lookup row holding an id and bilingual names; it is not Parcelable.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class Emirate(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
) : LookUp(id, nameAr, nameEn)
