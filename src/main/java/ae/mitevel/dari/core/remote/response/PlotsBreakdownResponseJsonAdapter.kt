/*
 * Converts between PlotsBreakdownResponse and a JSON object whose PLOTS and COMMERCIAL keys each
 * hold a list of BreakdownDetailsResponse. One list adapter, taken from the Moshi instance at
 * construction, serves both keys in both directions. fromJson gathers each list into a local
 * variable and builds the response only after the closing brace.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlotsBreakdownResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlotsBreakdownResponse>() {
    /**
     * Order matters: index 0 is PLOTS and index 1 is COMMERCIAL, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PLOTS", "COMMERCIAL")

    private val nullableListOfBreakdownDetailsResponseAdapter: JsonAdapter<List<BreakdownDetailsResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BreakdownDetailsResponse::class.java), emptySet(), "plotBreakdownDetails")

    override fun fromJson(reader: JsonReader): PlotsBreakdownResponse {
        var plotBreakdownDetails: List<BreakdownDetailsResponse>? = null
        var commercialBreakdownDetails: List<BreakdownDetailsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A missing key leaves
            // its list null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> plotBreakdownDetails = nullableListOfBreakdownDetailsResponseAdapter.fromJson(reader)
                1 -> commercialBreakdownDetails = nullableListOfBreakdownDetailsResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlotsBreakdownResponse(plotBreakdownDetails, commercialBreakdownDetails)
    }

    override fun toJson(writer: JsonWriter, value: PlotsBreakdownResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both keys are always written, and a null list is written as JSON null through the shared
        // adapter.
        writer.name("PLOTS")
        nullableListOfBreakdownDetailsResponseAdapter.toJson(writer, value.plotBreakdownDetails)

        writer.name("COMMERCIAL")
        nullableListOfBreakdownDetailsResponseAdapter.toJson(writer, value.commercialBreakdownDetails)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlotsBreakdownResponse").append(')')
    }
}
