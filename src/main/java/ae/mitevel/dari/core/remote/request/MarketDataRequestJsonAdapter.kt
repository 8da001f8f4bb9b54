/*
 * Converts MarketDataRequest to and from a JSON object with the single required integer key
 * marketDataType. fromJson skips any other key and fails if marketDataType is absent or null.
 * toJson writes just that key.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written by hand in the style of the generated adapters (no annotation processor runs here).
 */
class MarketDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarketDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("marketDataType")

    /**
     * This is the primitive int type. A value such as 2 or 2.0 reads as 2, while 2.5 or a number
     * outside the Int range fails with a JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "marketDataType")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarketDataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketDataRequest {
        var marketDataType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins.
                0 -> marketDataType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("marketDataType", "marketDataType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} ends here with a missing-property error, because the loop never set
        // the local.
        return MarketDataRequest(
            marketDataType = marketDataType ?: throw Util.missingProperty("marketDataType", "marketDataType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketDataType")
        intAdapter.toJson(writer, value_.marketDataType)
        writer.endObject()
    }
}
