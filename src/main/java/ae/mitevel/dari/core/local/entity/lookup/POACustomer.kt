package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class POACustomer(
    @PrimaryKey override val id: Long,
    override val nameAr: String,
    override val nameEn: String,
) : LookUp(id, nameAr, nameEn)
