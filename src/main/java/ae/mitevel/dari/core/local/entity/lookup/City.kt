/*
 * Room lookup entity for a city that hands id and both names to LookUp and carries emirateId
 * alongside.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class City(
    @JvmField val id: Long,
    @JvmField val emirateId: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn)
