/*
 * Reads and writes AddEmployeeRejection as a JSON object with a single notes key that holds the
 * reason property. fromJson skips every other key and leaves reason null when notes is missing or
 * null, while toJson always writes notes and refuses a null object.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddEmployeeRejectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmployeeRejection>() {
    /**
     * Only notes has an index, 0, so any other key yields -1 in fromJson and is skipped.
     */
    val options: JsonReader.Options = JsonReader.Options.of("notes")
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): AddEmployeeRejection {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated notes key overwrites the earlier value.
                    reason = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AddEmployeeRejection(
            reason = reason,
        )
    }

    /**
     * The reason passes through the nullable adapter, so a null reason is handed to the writer as
     * null instead of being skipped here.
     */
    override fun toJson(writer: JsonWriter, value: AddEmployeeRejection?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddEmployeeRejection)"
    }
}
