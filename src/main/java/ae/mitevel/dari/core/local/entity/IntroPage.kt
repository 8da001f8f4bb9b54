package ae.mitevel.dari.core.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so Room generates a new key on insert.
 */
@Entity
data class IntroPage(
    val title: String,
    val desc: String,
    val imageUrl:String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
