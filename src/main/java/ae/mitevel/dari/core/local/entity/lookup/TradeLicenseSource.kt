/*
 * Room entity whose id, nameAr and nameEn are forwarded to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class TradeLicenseSource (
    val id: Long,
    val nameAr: String,
    val nameEn: String
): LookUp(id, nameAr, nameEn)
