package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike POACustomer, also stores a string key alongside the shared LookUp fields.
 */
@Entity
data class POAType(
    @PrimaryKey override val id: Long,
    override val nameAr: String,
    override val nameEn: String,
    val key: String,
) : LookUp(id, nameAr, nameEn)
