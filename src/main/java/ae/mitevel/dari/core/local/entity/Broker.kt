package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Broker(
    @PrimaryKey val brokerId: Long = 0,
    val headerName: String,
    val name: String,
    val designation: String,
    val img: String
)
