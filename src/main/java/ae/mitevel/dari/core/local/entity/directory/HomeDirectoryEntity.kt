package ae.mitevel.dari.core.local.entity.directory

import androidx.room.Entity
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so the adapter rejects any missing or null key.
 */
@JsonClass(generateAdapter = true)
@Entity
data class HomeDirectoryEntity(
    val id: HomeDirectoryTypes,
    val img: String,
    val title: String,
    val titleAr: String,
    val desc: String,
    val descAr: String
)
