/*
 * Room entity for one intro page with a title, description and image URL.
 */
package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IntroPage(
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val imageUrl:String,
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long = 0
)
