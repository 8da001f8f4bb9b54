package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * parentId is a non-null Long, so every row must carry some parent value.
 */
@Entity
data class Permission(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
    val parentId: Long,
    val type: PermissionType
) : LookUp(id, nameAr, nameEn)
