/*
 * News item stored by Room and parsed by Moshi; id is required and every other field may be null.
 */
package ae.mitevel.dari.core.local.entity.home

import androidx.room.Entity
import com.squareup.moshi.JsonClass
import java.util.Date

@Entity
@JsonClass(generateAdapter = true)
data class LatestNews(
    val id: Long,
    val date: Date?,
    val image: String?,
    val link: String?,
    val title: String?,
    val readingTime: Int?
)
