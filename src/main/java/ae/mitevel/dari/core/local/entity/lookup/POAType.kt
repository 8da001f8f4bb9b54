package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike POACustomer, also stores a string key alongside the shared LookUp fields.
 */
@Entity
data class POAType(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
    val key: String,
) : LookUp(id, nameAr, nameEn)
