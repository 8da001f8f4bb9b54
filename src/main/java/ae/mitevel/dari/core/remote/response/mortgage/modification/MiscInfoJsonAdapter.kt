/*
 * Converts MiscInfo to and from a JSON object with the single key "mortgageOfTypeExists", using
 * Moshi's adapter for primitive boolean. The property has no default, so fromJson fails when the
 * key is absent, and it skips unknown keys. toJson throws on a null MiscInfo instead of writing
 * JSON null.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("AUTOBOXING", "UNCHECKED_CAST", "USELESS_CAST")
class MiscInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MiscInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mortgageOfTypeExists",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "mortgageOfTypeExists",
    )

    override fun fromJson(reader: JsonReader): MiscInfo {
        // Stays null until the key is read, so null after the loop means the key never appeared. A
        // repeated key keeps its last value.
        var mortgageOfTypeExists: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result from the boolean adapter is rejected here as an unexpected null,
                // so the flag is never stored as null.
                0 -> mortgageOfTypeExists = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mortgageOfTypeExists", "mortgageOfTypeExists", reader)
            }
        }
        reader.endObject()
        return MiscInfo(
            mortgageOfTypeExists = mortgageOfTypeExists
                ?: throw Util.missingProperty("mortgageOfTypeExists", "mortgageOfTypeExists", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiscInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mortgageOfTypeExists")
        booleanAdapter.toJson(writer, value_.mortgageOfTypeExists)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MiscInfo)"
}
