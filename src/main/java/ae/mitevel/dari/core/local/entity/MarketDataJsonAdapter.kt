/*
 * Converts MarketData to and from a JSON object through Moshi, using one sub-adapter per field
 * type, each fetched from the Moshi instance at construction. fromJson reads properties in any
 * order into local nullable variables, matching each name by its index in options, and skips
 * unknown names. After the object closes it builds MarketData and throws if marketDataType or url
 * was missing. toJson writes all seven properties in a fixed order through the same sub-adapters.
 */
package ae.mitevel.dari.core.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MarketDataJsonAdapter(moshi: Moshi) : JsonAdapter<MarketData>() {
    /**
     * The index of each name here must match the branches in fromJson. Reordering the names would
     * put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "marketDataType", "totalVolumeWeekly", "totalValueWeekly",
        "totalVolumeYearly", "totalValueYearly", "asOfDate", "url")

    private val marketDataTypeAdapter = moshi.adapter<MarketDataType>(MarketDataType::class.java, emptySet(), "marketDataType")
    /**
     * All four Double fields share this adapter. javaObjectType asks for a boxed Double, so a JSON
     * null can be read as null.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "totalVolumeWeekly")
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "asOfDate")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): MarketData {
        var marketDataType: MarketDataType? = null
        var totalVolumeWeekly: Double? = null
        var totalValueWeekly: Double? = null
        var totalVolumeYearly: Double? = null
        var totalValueYearly: Double? = null
        var asOfDate: Date? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A marketDataType that is present but null fails at once. An absent one is caught
                // only after the loop.
                0 -> marketDataType = marketDataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketDataType", "marketDataType", reader)
                // Both a JSON null and an absent key leave these optional fields null, and neither
                // is an error.
                1 -> totalVolumeWeekly = nullableDoubleAdapter.fromJson(reader)
                2 -> totalValueWeekly = nullableDoubleAdapter.fromJson(reader)
                3 -> totalVolumeYearly = nullableDoubleAdapter.fromJson(reader)
                4 -> totalValueYearly = nullableDoubleAdapter.fromJson(reader)
                5 -> asOfDate = nullableDateAdapter.fromJson(reader)
                6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to reach the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the two required fields are checked here. For example, an object holding only url
        // fails with a missing-property error for marketDataType.
        return MarketData(
            marketDataType ?: throw Util.missingProperty("marketDataType", "marketDataType", reader),
            totalVolumeWeekly,
            totalValueWeekly,
            totalVolumeYearly,
            totalValueYearly,
            asOfDate,
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MarketData?) {
        // A null value is rejected. Wrapping the adapter with nullSafe handles nulls instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("marketDataType")
        marketDataTypeAdapter.toJson(writer, value.marketDataType)
        writer.name("totalVolumeWeekly")
        nullableDoubleAdapter.toJson(writer, value.totalVolumeWeekly)
        writer.name("totalValueWeekly")
        nullableDoubleAdapter.toJson(writer, value.totalValueWeekly)
        writer.name("totalVolumeYearly")
        nullableDoubleAdapter.toJson(writer, value.totalVolumeYearly)
        writer.name("totalValueYearly")
        nullableDoubleAdapter.toJson(writer, value.totalValueYearly)
        writer.name("asOfDate")
        nullableDateAdapter.toJson(writer, value.asOfDate)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MarketData"})"
}
