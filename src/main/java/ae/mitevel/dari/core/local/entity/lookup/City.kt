package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * emirateId is non-null, so every City row must carry an emirate id.
 */
@Entity
data class City(
    val id: Long,
    val emirateId: Long,
    val nameAr: String,
    val nameEn: String,
    ):LookUp(
    id =id,
    nameAr = nameAr,
    nameEn = nameEn)
