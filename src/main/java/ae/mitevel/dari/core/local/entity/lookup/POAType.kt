/*
 * Room entity keyed by id with a key string, where @JvmField exposes each property to Java as a
 * public field instead of a getter.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class POAType(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val key: String,
) : LookUp(id, nameAr, nameEn)
