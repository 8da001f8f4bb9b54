/*
 * Converts Note to and from JSON. Unlike the nullable response adapters, it requires both
 * applicationId and notes. fromJson collects each value into a nullable local and fails at once if
 * a key carries JSON null. After the object closes, it fails again if either key never appeared.
 * toJson always writes both keys, and unknown keys are skipped on reading.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Note>() {
    val options: JsonReader.Options = JsonReader.Options.of("applicationId", "notes")

    val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.java, emptySet(), "applicationId")

    val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "notes")

    override fun fromJson(reader: JsonReader): Note {
        // The locals are nullable only to tell "not yet seen" apart from a value; the Note built
        // at the end never receives null.
        var applicationId: Long? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for applicationId stops parsing with the exception from
                    // Util.unexpectedNull, which names the field and the reader's path.
                    applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
                        "applicationId", reader)
                }
                1 -> {
                    notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: {"notes":"x"} arrives here with applicationId still null, so
        // Util.missingProperty throws. {"applicationId":5,"notes":"x"} yields Note(5, "x").
        return Note(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "applicationId", reader),
                notes = notes ?: throw Util.missingProperty("notes", "notes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }

    /**
     * The capacity 26 equals 21 prefix characters, plus 4 for "Note", plus 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Note").append(')')
    }
}
