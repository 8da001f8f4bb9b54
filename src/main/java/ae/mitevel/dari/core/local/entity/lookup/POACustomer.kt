/*
 * Room entity with just an id primary key plus nameAr and nameEn, all three forwarded to LookUp.
 */
package ae.mitevel.dari.core.local.entity.lookup

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class POACustomer(
    @PrimaryKey val id: Long,
    val nameAr: String,
    val nameEn: String,
) : LookUp(id, nameAr, nameEn)
