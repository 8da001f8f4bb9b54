/*
 * Maps ContractBuildingUnits to a JSON object whose only key is units. fromJson keeps the last
 * units value it sees and skips every other key. It yields a null list when units is absent.
 * toJson throws on a null value and writes the units key.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContractBuildingUnitsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContractBuildingUnits>() {
    /**
     * unitResponse is carried under the JSON name units, so renaming either side breaks the
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("units")

    private val nullableListOfUnitResponseAdapter: JsonAdapter<List<UnitResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnitResponse::class.java), emptySet(), "unitResponse")

    override fun fromJson(reader: JsonReader): ContractBuildingUnits {
        var unitResponses: List<UnitResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> unitResponses = nullableListOfUnitResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContractBuildingUnits(unitResponses)
    }

    override fun toJson(writer: JsonWriter, value: ContractBuildingUnits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("units")
        nullableListOfUnitResponseAdapter.toJson(writer, value.unitResponse)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ContractBuildingUnits").append(')')
    }
}
