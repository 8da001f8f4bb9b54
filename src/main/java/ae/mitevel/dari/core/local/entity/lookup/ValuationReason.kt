/*
 * Room lookup entity adding valuationReasonConst beside the fields passed to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class ValuationReason (
    val id: Long,
    val valuationReasonConst: String,
    val nameAr: String,
    val nameEn: String
): LookUp(id, nameAr, nameEn)
