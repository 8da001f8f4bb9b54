package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A news item in which only id is required; every other field may be null, and reading_time maps
 * to readingTime.
 */
@JsonClass(generateAdapter = true)
data class LatestNewsResponse(
    @Json(name = "date") val date: Date?,
    @Json(name = "id") val id: Long,
    @Json(name = "image") val image: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "reading_time") val readingTime: Int?,
    @Json(name = "title") val title: String?
)
