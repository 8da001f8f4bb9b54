/*
 * Reads and writes a RejectReason as a JSON object with four keys: id, notes, noteType and
 * applicationRejectReturnConfig. fromJson walks the object once and sends each known key, by its
 * index in options, to a typed adapter; toJson writes the same keys back in a fixed order. The
 * nested return configuration goes to whatever adapter the Moshi instance supplies for
 * ApplicationRejectReturnConfig, so its JSON format is decided there.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RejectReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RejectReason>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "notes",
            "noteType",
            "applicationRejectReturnConfig",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * This adapter is shared by notes and noteType, even though only notes is named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "notes",
        )

    private val nullableApplicationRejectReturnConfigAdapter: JsonAdapter<ApplicationRejectReturnConfig?> =
        moshi.adapter(
            ApplicationRejectReturnConfig::class.java,
            emptySet(),
            "applicationRejectReturnConfig",
        )

    override fun fromJson(reader: JsonReader): RejectReason {
        var id: Long? = null
        var notes: String? = null
        var noteType: String? = null
        var applicationRejectReturnConfig: ApplicationRejectReturnConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order in options. An index of -1 means an unknown key, and
            // both its name and its value are skipped so that parsing goes on after it. Keys that
            // are missing leave their fields null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> notes = nullableStringAdapter.fromJson(reader)
                2 -> noteType = nullableStringAdapter.fromJson(reader)
                3 -> applicationRejectReturnConfig = nullableApplicationRejectReturnConfigAdapter.fromJson(reader)
                -1 -> {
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
            applicationRejectReturnConfig = applicationRejectReturnConfig,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RejectReason?,
    ) {
        // Passing a null RejectReason throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time. Whether a null property actually appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("noteType")
        nullableStringAdapter.toJson(writer, value.noteType)
        writer.name("applicationRejectReturnConfig")
        nullableApplicationRejectReturnConfigAdapter.toJson(writer, value.applicationRejectReturnConfig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RejectReason)"
}
