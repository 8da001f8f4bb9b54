/*
 * Room row mapping an item, class hash and source to its page key and order.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PageKey(
    val itemId: String,
    val classHash: Int,
    val pageKey: Int,
    val itemOrder: Int,
    val source: String?,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
