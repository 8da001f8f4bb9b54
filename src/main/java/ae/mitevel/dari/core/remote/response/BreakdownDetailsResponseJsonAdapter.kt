/*
 * Reads and writes BreakdownDetailsResponse JSON objects, mapping the key "type" to breakdownType
 * in both directions. All three fields are optional. fromJson leaves any absent or null key as
 * null and skips unknown keys, and toJson writes every name in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreakdownDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BreakdownDetailsResponse>() {
    /**
     * Indices 0 to 2 match the branches in fromJson, so this order is tied to them.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "usageType",
            "type",
            "area",
        )

    /**
     * One nullable String adapter serves both usageType and breakdownType.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "usageType",
        )

    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "area",
        )

    override fun toString() = "GeneratedJsonAdapter(BreakdownDetailsResponse)"

    /**
     * No field is required, so an empty object {} yields an instance with all three values null. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BreakdownDetailsResponse {
        var usageType: String? = null
        var breakdownType: String? = null
        var area: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usageType = nullableStringAdapter.fromJson(reader)
                1 -> breakdownType = nullableStringAdapter.fromJson(reader)
                2 -> area = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is skipped together with its value, so extra keys never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BreakdownDetailsResponse(
            usageType = usageType,
            breakdownType = breakdownType,
            area = area,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BreakdownDetailsResponse?,
    ) {
        // A null value is rejected here. Wrap the adapter with nullSafe to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("usageType")
        nullableStringAdapter.toJson(writer, value.usageType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.breakdownType)
        writer.name("area")
        nullableDoubleAdapter.toJson(writer, value.area)
        writer.endObject()
    }
}
