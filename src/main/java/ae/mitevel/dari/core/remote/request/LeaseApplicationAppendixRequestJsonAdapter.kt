/*
 * Converts LeaseApplicationAppendixRequest to and from JSON objects with Moshi's streaming reader
 * and writer. Both fields share one nullable String adapter taken from the Moshi instance at
 * construction. fromJson matches each key by index against a precomputed options table and skips
 * any other key together with its value. toJson always names both keys and throws on a null
 * top-level value.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaseApplicationAppendixRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseApplicationAppendixRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is appendixAr and 1 is
     * appendixEn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appendixAr",
        "appendixEn"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appendixAr")

    override fun fromJson(reader: JsonReader): LeaseApplicationAppendixRequest {
        var appendixAr: String? = null
        var appendixEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appendixAr = nullableStringAdapter.fromJson(reader)
                1 -> appendixEn = nullableStringAdapter.fromJson(reader)
                // Unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input leave their field null, so {} yields both fields null.
        return LeaseApplicationAppendixRequest(
            appendixAr = appendixAr,
            appendixEn = appendixEn
        )
    }

    override fun toJson(writer: JsonWriter, value: LeaseApplicationAppendixRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field is written as a JSON null, or dropped with its name when the writer has
        // serializeNulls off.
        writer.name("appendixAr")
        nullableStringAdapter.toJson(writer, value.appendixAr)
        writer.name("appendixEn")
        nullableStringAdapter.toJson(writer, value.appendixEn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaseApplicationAppendixRequest)"

}
