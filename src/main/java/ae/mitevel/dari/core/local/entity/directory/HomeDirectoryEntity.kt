/*
 * Row and JSON shape for one home directory item: a HomeDirectoryTypes id, an img string, and
 * title and desc, each with an Ar variant.
 */
package ae.mitevel.dari.core.local.entity.directory

import androidx.room.Entity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class HomeDirectoryEntity(
    @JvmField val id: HomeDirectoryTypes,
    @JvmField val img: String,
    @JvmField val title: String,
    @JvmField val titleAr: String,
    @JvmField val desc: String,
    @JvmField val descAr: String
)
