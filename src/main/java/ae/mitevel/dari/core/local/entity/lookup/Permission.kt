/*
 * Room entity that adds a plain Long parentId, with no Room foreign key declared, and a
 * PermissionType to LookUp's id and names.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Permission(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String,
    @JvmField val parentId: Long,
    @JvmField val type: PermissionType
) : LookUp(id, nameAr, nameEn)
