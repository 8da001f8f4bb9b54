package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity

/**
 * tradeLicenseNumber is not passed to LookUp, so only this type has it.
 */
@Entity
data class ValuationCompany (
    override val id: Long,
    override val nameAr: String,
    override val nameEn: String,
    val tradeLicenseNumber: String
): LookUp(id, nameAr, nameEn)
