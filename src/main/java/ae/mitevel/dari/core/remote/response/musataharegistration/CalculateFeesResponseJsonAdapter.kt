/*
 * Maps a CalculateFeesResponse to and from a JSON object of five optional numbers through Moshi's
 * streaming reader and writer. One Double adapter, resolved from the Moshi passed to the
 * constructor, handles every field in both directions. Reading matches each key to a slot by its
 * position in a fixed name table and ignores the rest. Writing emits the same five names in the
 * same order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CalculateFeesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalculateFeesResponse>() {
    /**
     * Each name's position here must match its branch index in fromJson; for example
     * "totalDmtAmount" is index 3 and fills totalDmtAmount.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "dariAmount",
        "totalAmount",
        "totalDariAmount",
        "totalDmtAmount",
        "vatCharges",
    )

    /**
     * All five fields share this adapter. The last argument only names a field in lookup error
     * messages, and resolving the adapter here makes a missing one fail at construction.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "dariAmount",
    )

    override fun fromJson(reader: JsonReader): CalculateFeesResponse {
        var dariAmount: Double? = null
        var totalAmount: Double? = null
        var totalDariAmount: Double? = null
        var totalDmtAmount: Double? = null
        var vatCharges: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a key that never appears leaves its
            // field null. So {"dariAmount":10.5,"x":1} gives dariAmount 10.5 and four nulls.
            when (reader.selectName(options)) {
                0 -> dariAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> totalDariAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> totalDmtAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> vatCharges = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalculateFeesResponse(
            dariAmount = dariAmount,
            totalAmount = totalAmount,
            totalDariAmount = totalDariAmount,
            totalDmtAmount = totalDmtAmount,
            vatCharges = vatCharges,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: CalculateFeesResponse?,
    ) {
        // Only a null response is refused; null fields are passed on to the field adapter below.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dariAmount")
        nullableDoubleAdapter.toJson(writer, response.dariAmount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, response.totalAmount)
        writer.name("totalDariAmount")
        nullableDoubleAdapter.toJson(writer, response.totalDariAmount)
        writer.name("totalDmtAmount")
        nullableDoubleAdapter.toJson(writer, response.totalDmtAmount)
        writer.name("vatCharges")
        nullableDoubleAdapter.toJson(writer, response.vatCharges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalculateFeesResponse)"
}
