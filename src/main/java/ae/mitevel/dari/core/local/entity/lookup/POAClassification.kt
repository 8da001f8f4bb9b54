package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class, so renaming the class renames the table.
 */
@Entity
data class POAClassification(
    @PrimaryKey override val id: Long,
    override val nameAr: String,
    override val nameEn: String,
    val key: String,
    val poaType: String,
) : LookUp(id, nameAr, nameEn)
