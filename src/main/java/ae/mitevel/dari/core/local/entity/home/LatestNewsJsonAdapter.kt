/*
 * Converts LatestNews to and from JSON objects with Moshi. Reading walks the object's names,
 * matches each one against a fixed option list, passes its value to a per-type delegate adapter
 * and skips unknown names; the model is built only after the object closes. Writing emits all six
 * fields in a fixed order and passes null values to the delegates unchanged.
 */
package ae.mitevel.dari.core.local.entity.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class LatestNewsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatestNews>() {
    /**
     * The position of each name in this list is the number selectName returns, so the order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "image",
            "link", "title", "readingTime")

    /**
     * The last argument only names the property in error messages; id alone uses a non-null
     * adapter, so a JSON null for it fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "image")

    /**
     * javaObjectType selects the boxed Integer so that this adapter can return null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "readingTime")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LatestNews").append(')')
    }

    override fun fromJson(reader: JsonReader): LatestNews {
        var id: Long? = null
        var date: Date? = null
        var image: String? = null
        var link: String? = null
        var title: String? = null
        var readingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id throws at once, whereas an absent id is only caught
                // after the object ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> date = nullableDateAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> readingTime = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated name overwrites the earlier value, so the last occurrence wins; a missing id
        // throws here.
        return LatestNews(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date,
            image = image,
            link = link,
            title = title,
            readingTime = readingTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: LatestNews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("readingTime")
        nullableIntAdapter.toJson(writer, value_.readingTime)
        writer.endObject()
    }
}
