/*
 * Room entity keyed by a given id; nameEn, nameAr and classificationConst may all be null.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ContractClassification(
    @PrimaryKey
    @JvmField val id: Int,

    @JvmField val nameEn: String?,
    @JvmField val nameAr: String?,
    @JvmField val classificationConst: String?,

)
