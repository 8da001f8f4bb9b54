/*
 * Converts POAContractData to and from a JSON object with the keys totalPages and responseDTO,
 * which map to the properties totalCount and contracts. The two delegate adapters come from the
 * Moshi instance when the adapter is built. fromJson reads the object in one pass and sends each
 * key, by its index in options, to its delegate. toJson writes both keys in a fixed order, even
 * when their values are null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class POAContractDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<POAContractData>() {
    /**
     * selectName returns 0 for totalPages and 1 for responseDTO, so the order of these names must
     * match the branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("totalPages", "responseDTO")

    /**
     * Asking for the boxed Integer type lets a JSON null decode to null instead of failing.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    val nullableListOfPOAContractDetailsAdapter: JsonAdapter<List<POAContractDetails>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, POAContractDetails::class.java),
        emptySet(),
        "contracts"
    )

    override fun fromJson(reader: JsonReader): POAContractData {
        var totalCount: Int? = null
        var contracts: List<POAContractDetails>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, and a
                // missing key leaves its property null.
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                1 -> contracts = nullableListOfPOAContractDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return POAContractData(
            totalCount = totalCount,
            contracts = contracts,
        )
    }

    override fun toJson(writer: JsonWriter, value: POAContractData?) {
        // Only a null top-level value is rejected here, while null properties are passed to the
        // delegates.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value.totalCount)

        writer.name("responseDTO")
        nullableListOfPOAContractDetailsAdapter.toJson(writer, value.contracts)

        writer.endObject()
    }

    /**
     * The capacity 37 equals the length of the built text: 21 characters for the prefix, 15 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("POAContractData").append(')')
    }
}
