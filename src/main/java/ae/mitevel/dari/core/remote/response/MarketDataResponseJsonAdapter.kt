/*
 * Converts MarketDataResponse to and from JSON with Moshi. The four nullable Double fields share
 * one adapter, asOfDate uses whatever Date adapter is registered on the Moshi instance, and term
 * uses a non-null String adapter. fromJson collects values into locals and builds the object only
 * after the JSON object closes, so the check for term can run at the end.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

/**
 * Generated JSON adapter based on [MarketDataResponse].
 */
class MarketDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalSaleVolume",
        "totalSaleValue",
        "totalMortgageVolume",
        "totalMortgageValue",
        "asOfDate",
        "term"
    )
    /**
     * Double::class.javaObjectType requests the boxed type so that a JSON null can be read as
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalSaleVolume")
    /**
     * Moshi has no built-in adapter for java.util.Date, so this lookup needs one registered on the
     * Moshi instance; otherwise constructing this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "asOfDate")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "term")

    override fun fromJson(reader: JsonReader): MarketDataResponse {
        var totalSaleVolume: Double? = null
        var totalSaleValue: Double? = null
        var totalMortgageVolume: Double? = null
        var totalMortgageValue: Double? = null
        var asOfDate: Date? = null
        var term: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalSaleVolume = nullableDoubleAdapter.fromJson(reader)
                1 -> totalSaleValue = nullableDoubleAdapter.fromJson(reader)
                2 -> totalMortgageVolume = nullableDoubleAdapter.fromJson(reader)
                3 -> totalMortgageValue = nullableDoubleAdapter.fromJson(reader)
                4 -> asOfDate = nullableDateAdapter.fromJson(reader)
                // A term that is present but null, as in {"term":null}, throws here instead of
                // waiting for the final check.
                5 -> term = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If term never appeared, as in {"totalSaleVolume":5.0}, the elvis below throws a
        // missing-property error, while the nullable fields just stay null.
        return MarketDataResponse(
            totalSaleVolume = totalSaleVolume,
            totalSaleValue = totalSaleValue,
            totalMortgageVolume = totalMortgageVolume,
            totalMortgageValue = totalMortgageValue,
            asOfDate = asOfDate,
            term = term ?: throw Util.missingProperty("term", "term", reader)
        )
    }

    /**
     * All six keys are written in the options order; term is always a non-null string here because
     * the data class requires it.
     */
    override fun toJson(writer: JsonWriter, value_: MarketDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalSaleVolume")
        nullableDoubleAdapter.toJson(writer, value_.totalSaleVolume)
        writer.name("totalSaleValue")
        nullableDoubleAdapter.toJson(writer, value_.totalSaleValue)
        writer.name("totalMortgageVolume")
        nullableDoubleAdapter.toJson(writer, value_.totalMortgageVolume)
        writer.name("totalMortgageValue")
        nullableDoubleAdapter.toJson(writer, value_.totalMortgageValue)
        writer.name("asOfDate")
        nullableDateAdapter.toJson(writer, value_.asOfDate)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketDataResponse)"
}
