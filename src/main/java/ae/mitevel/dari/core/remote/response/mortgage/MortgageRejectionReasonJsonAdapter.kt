/*
 * Converts MortgageRejectionReason to and from a JSON object with a single key, "notes", which
 * holds the reason property. Reading fills reason from "notes" and skips every other key. Writing
 * emits "notes" from reason and throws on a null object.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageRejectionReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageRejectionReason>() {
    /**
     * selectName returns index 0 for "notes", which is the JSON name of reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    /**
     * Capacity 45 is the 21-character prefix plus the 23-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MortgageRejectionReason")
            append(')') } 

    override fun fromJson(reader: JsonReader): MortgageRejectionReason {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) { 
                // If "notes" is missing, reason stays null. If the key repeats, the last value
                // wins.
                0 -> reason = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MortgageRejectionReason(
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value_: MortgageRejectionReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
