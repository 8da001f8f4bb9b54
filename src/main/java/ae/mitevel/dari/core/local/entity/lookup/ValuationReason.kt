package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * valuationReasonConst is stored here but not passed to LookUp.
 */
@Entity
data class ValuationReason (
    override val id: Long,
    val valuationReasonConst: String,
    override val nameAr: String,
    override val nameEn: String
): LookUp(id, nameAr, nameEn)
