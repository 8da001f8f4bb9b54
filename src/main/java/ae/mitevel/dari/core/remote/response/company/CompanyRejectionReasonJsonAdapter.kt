/*
 * Reads and writes a CompanyRejectionReason as a JSON object with the keys "notes" and "noteType",
 * both held as nullable strings. fromJson maps each recognised key through the options index to
 * one local variable, skips every other key and builds the object after the closing brace. toJson
 * writes both keys in that same order.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyRejectionReasonJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyRejectionReason>() {

    /**
     * Index 0 must stay "notes" and index 1 must stay "noteType" to match the when branches in
     * fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "notes",
            "noteType",
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "notes")

    /**
     * A missing key leaves its value null, so {} gives both values null; a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): CompanyRejectionReason {
        var notes: String? = null
        var noteType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name has to be skipped before its value so that reading stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> notes = nullableStringAdapter.fromJson(reader)

                1 -> noteType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompanyRejectionReason(
            notes = notes,
            noteType = noteType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyRejectionReason?) {
        // A null top-level value is rejected here; callers that need to write JSON null must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("noteType")
        nullableStringAdapter.toJson(writer, value_.noteType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("CompanyRejectionReason")
            append(')')
        }
}
