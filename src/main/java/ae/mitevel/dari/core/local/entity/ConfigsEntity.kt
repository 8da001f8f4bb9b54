/*
 * Room entity storing the lease amendment charge, with id defaulting to 0.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ConfigsEntity(
    @JvmField val leaseAmendmentCharges : Double,
    @PrimaryKey
    @JvmField val id: Long =0
)
