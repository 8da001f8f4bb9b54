/*
 * Converts between PropertyValuationResponse and a JSON object whose one required key,
 * "valuationValue", holds a number. The number itself is read and written by a Double adapter
 * obtained from Moshi. fromJson keeps the last "valuationValue" it sees and skips every other key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertyValuationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyValuationResponse>() {
    /**
     * selectName returns 0 for "valuationValue" and -1 for any other key, which picks the when
     * branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("valuationValue")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "value")

    override fun fromJson(reader: JsonReader): PropertyValuationResponse {
        reader.beginObject()
        var value_: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored, so value_ is still null after
                // the loop only when the key never appeared.
                0 -> value_ = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "valuationValue", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {"other":1}, has "other" skipped and then fails with
        // a missing-property error.
        return PropertyValuationResponse(
            value_ ?: throw Util.missingProperty("value__", "valuationValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyValuationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valuationValue")
        doubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertyValuationResponse)"
}
