/*
 * Converts OTPResponse to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each key against options, sends pinId through the non-null string adapter and mobileNumber
 * through the nullable one, and skips any other key. toJson writes both names in the same order
 * that options lists them.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OTPResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OTPResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pinId", "mobileNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pinId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): OTPResponse {
        var pinId: String? = null
        var mobileNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for pinId fails here with an error naming the key, so the
                // local is never set to null by a present key.
                0 -> pinId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinId", "pinId", reader)
                1 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A pinId key that never appeared fails as a missing property, while an absent
        // mobileNumber simply stays null.
        return OTPResponse(
            pinId = pinId ?: throw Util.missingProperty("pinId", "pinId", reader),
            mobileNumber = mobileNumber,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OTPResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pinId")
        stringAdapter.toJson(writer, value.pinId)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(OTPResponse)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OTPResponse").append(')')
    }
}
