/*
 * Room entity storing a count per string id; as id is the primary key, each id has at most one
 * row.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TotalCount(
    @PrimaryKey
    val id: String,
    val count: Int
)
