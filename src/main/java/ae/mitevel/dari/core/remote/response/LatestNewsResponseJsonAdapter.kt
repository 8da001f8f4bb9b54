/*
 * Converts a news item between JSON and LatestNewsResponse. fromJson reads keys in any order into
 * locals and builds the object after endObject. A single nullable string adapter serves image,
 * link and title. Only id is required, so a missing or null id throws, while other missing keys
 * stay null. toJson writes all six keys in fixed order and passes nulls through to the nullable
 * adapters.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [LatestNewsResponse].
 */
class LatestNewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LatestNewsResponse>() {
  /**
   * Positions 0 to 5 line up with the when branches in fromJson, so reordering this list without
   * the branches would store values in the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("date", "id", "image", "link",
      "reading_time", "title")

  val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, setOf(), "date")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "image")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which can carry null, rather than the
   * primitive int one.
   */
  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "readingTime")

  override fun toString(): String = "GeneratedJsonAdapter(LatestNewsResponse)"

  override fun fromJson(reader: JsonReader): LatestNewsResponse {
    var date: Date? = null
    var id: Long? = null
    var image: String? = null
    var link: String? = null
    var readingTime: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = nullableDateAdapter.fromJson(reader)
        // A JSON null for id is rejected rather than stored, which keeps id the one field that can
        // never end up null.
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> readingTime = nullableIntAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatestNewsResponse(
        date = date,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image,
        link = link,
        readingTime = readingTime,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: LatestNewsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("reading_time")
    nullableIntAdapter.toJson(writer, value_.readingTime)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
