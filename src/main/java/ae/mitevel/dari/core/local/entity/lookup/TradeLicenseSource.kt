package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * Stored as its own Room table; all three fields go to LookUp.
 */
@Entity
data class TradeLicenseSource (
    override val id: Long,
    override val nameAr: String,
    override val nameEn: String
): LookUp(id, nameAr, nameEn)
