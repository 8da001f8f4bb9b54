/*
 * Converts between a JSON object and a RejectReason with an id, two text fields and a nested
 * ApplicationRejectReturnConfig. fromJson reads keys in any order and sends each known key to a
 * Long, String or config adapter fetched once from Moshi. It skips the other keys and builds the
 * record at the closing brace. toJson writes the four names back in the order of the options list.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RejectReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RejectReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "notes", "noteType",
            "applicationRejectReturnConfig")

    /**
     * Long::class.javaObjectType asks for the boxed java.lang.Long rather than a primitive long,
     * which matches the nullable Long? field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * notes and noteType share this one String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "notes")

    private val nullableApplicationRejectReturnConfigAdapter:
            JsonAdapter<ApplicationRejectReturnConfig?> =
            moshi.adapter(ApplicationRejectReturnConfig::class.java, emptySet(),
            "applicationRejectReturnConfig")

    override fun fromJson(reader: JsonReader): RejectReason {
        // Any field missing from the JSON stays null, and a repeated key overwrites the earlier
        // value.
        var id: Long? = null
        var notes: String? = null
        var noteType: String? = null
        var applicationRejectReturnConfig: ApplicationRejectReturnConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> notes = this.nullableStringAdapter.fromJson(reader)
                2 -> noteType = this.nullableStringAdapter.fromJson(reader)
                3 -> applicationRejectReturnConfig =
                        this.nullableApplicationRejectReturnConfigAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName and then skipValue
                    // move past the whole entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RejectReason(
                id = id,
                notes = notes,
                noteType = noteType,
                applicationRejectReturnConfig = applicationRejectReturnConfig
        )
    }

    override fun toJson(writer: JsonWriter, value_: RejectReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("noteType")
        this.nullableStringAdapter.toJson(writer, value_.noteType)
        writer.name("applicationRejectReturnConfig")
        this.nullableApplicationRejectReturnConfigAdapter.toJson(writer,
                value_.applicationRejectReturnConfig)
        writer.endObject()
    }

    /**
     * 34 matches the final length: 21 prefix characters, 12 for RejectReason and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RejectReason").append(')')
    }
}
