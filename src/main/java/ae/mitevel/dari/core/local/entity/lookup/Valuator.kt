/*
 * Room lookup entity adding companyTradeLicenseNumber beside the fields passed to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class Valuator (
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val companyTradeLicenseNumber: String
): LookUp(id, nameAr, nameEn)
