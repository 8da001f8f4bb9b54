/*
 * Reads and writes ApplicationBuildings as a JSON object for Moshi. fromJson walks the object's
 * keys and matches each against options to pick which nullable local to fill, then builds the data
 * class. toJson writes the same three keys back in a fixed order. The property names differ from
 * the JSON names, so options and both methods must be kept in step when a field changes.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApplicationBuildingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationBuildings>() {
    /**
     * selectName returns an index into this list, so 0, 1 and 2 must match the when branches
     * below; totalRecords travels as recordsTotal and unitResponses as properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "recordsTotal", "properties")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    private val nullableListOfUnitResponseAdapter: JsonAdapter<List<UnitResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnitResponse::class.java), emptySet(), "unitResponses")

    override fun fromJson(reader: JsonReader): ApplicationBuildings {
        // A key missing from the object leaves its value null, and a repeated key keeps the last
        // value read.
        var totalCount: Int? = null
        var totalRecords: Int? = null
        var unitResponses: List<UnitResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                1 -> totalRecords = nullableIntAdapter.fromJson(reader)
                2-> unitResponses = nullableListOfUnitResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationBuildings(
            totalCount,
            totalRecords,
            unitResponses
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicationBuildings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)

        writer.name("recordsTotal")
        nullableIntAdapter.toJson(writer, value.totalRecords)

        writer.name("properties")
        nullableListOfUnitResponseAdapter.toJson(writer, value.unitResponses)
        writer.endObject()
    }

    /**
     * A capacity of 42 is the exact length of the result: 21 characters for the prefix, 20 for the
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ApplicationBuildings").append(')')
    }
}
