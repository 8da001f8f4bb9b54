/*
 * Room lookup entity that passes id, nameAr and nameEn up to LookUp and adds an applicationType
 * string.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class ApplicationType(
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val applicationType: String,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn)
