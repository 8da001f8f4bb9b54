/*
 * Converts ContractDuration to and from a JSON object with the keys "years", "months" and "days",
 * where "years" maps to the property year. A single nullable Int adapter from Moshi serves all
 * three fields in both directions. Every field is optional, so fromJson never rejects a missing or
 * null value, and toJson writes the three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContractDurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractDuration>() {
    /**
     * Positions 0 to 2 are the branch numbers in fromJson, so the list order and the branches must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "years",
        "months",
        "days"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "year"
    )

    override fun fromJson(reader: JsonReader): ContractDuration? {
        var _reader: JsonReader = reader
        reader.beginObject()
        var year: Int? = null
        var months: Int? = null
        var days: Int? = null
        // An empty object {} leaves all three locals null and yields ContractDuration(null, null,
        // null); a repeated key keeps its last value.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    year = nullableIntAdapter.fromJson(_reader)
                }

                1 -> {
                    months = nullableIntAdapter.fromJson(_reader)
                }

                2 -> {
                    days = nullableIntAdapter.fromJson(_reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return ContractDuration(
            year = year,
            months = months,
            days = days
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContractDuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("years")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.name("months")
        nullableIntAdapter.toJson(writer, value_.months)
        writer.name("days")
        nullableIntAdapter.toJson(writer, value_.days)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "ContractDuration" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContractDuration").append(')')
    }
}
