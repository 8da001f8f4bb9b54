/*
 * Converts between JSON and SearchPOADetails, reading the start date from the notarizedDate key
 * and writing it back under that same key. Both dates go through one Date adapter and may be null
 * or absent, so no key is required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class SearchPOADetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPOADetails>() {

    /**
     * Index 0 here feeds poaStartDate and index 1 feeds poaExpiryDate in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notarizedDate",
        "poaExpiryDate"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "poaStartDate")

    override fun fromJson(reader: JsonReader): SearchPOADetails {
        var poaStartDate: Date? = null
        var poaExpiryDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> poaStartDate = nullableDateAdapter.fromJson(reader)
                1 -> poaExpiryDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their locals null, so an empty object {} yields both dates as null.
        return SearchPOADetails(
            poaStartDate = poaStartDate,
            poaExpiryDate = poaExpiryDate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchPOADetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notarizedDate")
        nullableDateAdapter.toJson(writer, value_.poaStartDate)
        writer.name("poaExpiryDate")
        nullableDateAdapter.toJson(writer, value_.poaExpiryDate)
        writer.endObject()
    }

    /**
     * 38 is the result's exact length: 21 for GeneratedJsonAdapter(, 16 for SearchPOADetails and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("SearchPOADetails")
        append(')')
    }
}
