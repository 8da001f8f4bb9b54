/*
 * Converts CurrentPropertyMortgageShare to and from a JSON object with a single "share" key.
 * fromJson matches each name against options, hands the number to nullableDoubleAdapter and skips
 * any other key with its value. toJson writes the "share" name and passes the value, null or not,
 * to the same adapter.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CurrentPropertyMortgageShareJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentPropertyMortgageShare>() {
    /**
     * selectName returns 0 for "share" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "share",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "share")

    override fun toString(): String = "GeneratedJsonAdapter(${"CurrentPropertyMortgageShare"})"

    override fun fromJson(reader: JsonReader): CurrentPropertyMortgageShare {
        // Stays null when the key never appears, so {} decodes to share = null; a repeated key
        // keeps its last value.
        var share: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> share = nullableDoubleAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return CurrentPropertyMortgageShare(
                share = share,
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentPropertyMortgageShare?) {
        // Null input is rejected rather than written as JSON null; a nullSafe() wrapper is needed
        // to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("share")
        nullableDoubleAdapter.toJson(writer, value.share)
        writer.endObject()
    }
}
