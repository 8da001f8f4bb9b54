/*
 * Converts a Slot to and from a JSON object whose "slotTime" and "status" keys must both be
 * present and hold non-null strings. fromJson reads the object's keys in a single pass. It matches
 * each key by index against the options table, keeps the last value seen for each key, and skips
 * unknown keys along with their values. After the object closes it builds the Slot. toJson writes
 * both keys in a fixed order and throws on a null Slot.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class SlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Slot>() {
    /**
     * The key order sets the indices that selectName returns: 0 is slotTime and 1 is status,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slotTime", "status")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slotTime")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Slot {
        var slotTime: String?
        var status: String?
        reader.beginObject()

        slotTime = null
        status = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so the name and its whole value,
            // even a nested object, must both be skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails right here with unexpectedNull; it is not
                    // treated like an absent key.
                    val slotTimeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "slotTime",
                        "slotTime",
                        reader
                    )
                    slotTime = slotTimeValue
                }

                1 -> {
                    val statusValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                    status = statusValue
                }
            }
        }
        reader.endObject()

        // For example, {"slotTime":"10:00"} ends the loop with status still null and throws
        // missingProperty("status").
        return Slot(
            slotTime ?: throw Util.missingProperty("slotTime", "slotTime", reader),
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Slot?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("slotTime")
        stringAdapter.toJson(writer, value.slotTime)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Slot)"
}
