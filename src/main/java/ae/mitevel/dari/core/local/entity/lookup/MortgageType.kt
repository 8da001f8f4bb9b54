package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * Equality and hashCode cover id, nameAr and nameEn only.
 */
@Entity
data class MortgageType(
    val id: Long,
    val nameAr: String,
    val nameEn: String
) : LookUp(id, nameAr, nameEn)
