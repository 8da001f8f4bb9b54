/*
 * Room lookup entity adding tradeLicenseNumber to the fields given to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

@Entity
data class ValuationCompany (
    val id: Long,
    val nameAr: String,
    val nameEn: String,
    val tradeLicenseNumber: String
): LookUp(id, nameAr, nameEn)
