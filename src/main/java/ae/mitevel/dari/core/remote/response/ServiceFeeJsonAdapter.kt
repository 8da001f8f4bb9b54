/*
 * Converts between a JSON object carrying one number under "result" and a ServiceFee whose
 * serviceFee holds that number. Reading walks the object's keys once, keeps "result" and skips the
 * rest; writing emits an object with just that key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceFeeJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceFee>() {

    /**
     * Any key other than "result" gets -1 from selectName and falls into the skipping branch.
     */
    private val options = JsonReader.Options.of("result")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "serviceFee",
    )

    override fun fromJson(reader: JsonReader): ServiceFee {
        reader.beginObject()
        var serviceFee: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null under "result" fails here rather than counting as absent; a
                // repeated key keeps the later value.
                0 -> serviceFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceFee", "result", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result": 25.0, "x": 1} gives ServiceFee(25.0); with no "result" key this
        // throws.
        return ServiceFee(
            serviceFee = serviceFee ?: throw Util.missingProperty(
                "serviceFee", "result", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceFee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        doubleAdapter.toJson(writer, value.serviceFee)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceFee)"
}
