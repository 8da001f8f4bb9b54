/*
 * Converts ChargeDetails to and from JSON with Moshi, using a string adapter for key and the
 * FeeDetails adapter for fee. fromJson gathers both values in nullable locals while it scans the
 * object. It builds the result only after endObject, so the order of fields in the JSON does not
 * matter.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChargeDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "fee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "key",
    )

    private val feeDetailsAdapter: JsonAdapter<FeeDetails> = moshi.adapter<FeeDetails>(
        FeeDetails::class.java,
        emptySet(),
        "fee",
    )

    override fun fromJson(reader: JsonReader): ChargeDetails {
        var key: String? = null
        var fee: FeeDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 for any other name, and for -1
            // both the name and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    // An explicit JSON null for key fails here with a JsonDataException instead of
                    // reaching the non-null property.
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }

                1 -> {
                    fee = feeDetailsAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object fails here, so {"key":"a"} leaves fee null and throws
        // missingProperty for fee.
        return ChargeDetails(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChargeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("fee")
        feeDetailsAdapter.toJson(writer, value_.fee)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the text, 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChargeDetails").append(')')
    }
}
