/*
 * Room entity holding a broker's header name, name, designation and image string, keyed by
 * brokerId.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Broker(
    @PrimaryKey @JvmField val brokerId: Long = 0,
    @JvmField val headerName: String,
    @JvmField val name: String,
    @JvmField val designation: String,
    @JvmField val img: String
)
