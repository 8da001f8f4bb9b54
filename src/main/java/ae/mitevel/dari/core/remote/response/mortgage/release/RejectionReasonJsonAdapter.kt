/*
 * Reads and writes RejectionReason as a JSON object whose only recognised key, notes, maps to the
 * reason property through a nullable String adapter.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RejectionReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RejectionReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notes")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): RejectionReason {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If notes is missing or null, reason stays null. If notes appears more than once,
                // the last value wins.
                0 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is dropped together with its value so the loop can go on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RejectionReason(reason)
    }

    override fun toJson(writer: JsonWriter, value: RejectionReason?) {
        if (value == null) {
            // The notes name is always passed to the writer, but a null RejectionReason itself
            // must be handled by wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("RejectionReason")
            append(')')
        }
    }
}
