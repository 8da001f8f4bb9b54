/*
 * Room lookup row with an id and bilingual names exposed as @JvmField fields without getters.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class MortgageType(
    @JvmField val id: Long,
    @JvmField val nameAr: String,
    @JvmField val nameEn: String
) : LookUp(id, nameAr, nameEn)
