/*
 * Converts between JSON and MusatahaContractData, mapping the JSON key "musatahaContracts" to the
 * contracts property and reading totalCount beside it. Missing keys leave their field null, and
 * unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MusatahaContractDataJsonAdapter(moshi: Moshi) : JsonAdapter<MusatahaContractData>() {
    /**
     * Order matters: "totalCount" yields index 0 and "musatahaContracts" yields 1 in fromJson's
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalCount", "musatahaContracts")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    /**
     * newParameterizedType builds List<MusatahaContractResponse>, so Moshi returns a list adapter
     * that runs each element through the MusatahaContractResponse adapter. A bare List class would
     * lose the element type.
     */
    private val nullableListOfMusatahaContractResponseAdapter:
            JsonAdapter<List<MusatahaContractResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MusatahaContractResponse::class.java),
        emptySet(),
        "contracts"
    )

    /**
     * Input of {} still returns an object, with both fields null.
     */
    override fun fromJson(reader: JsonReader): MusatahaContractData? {
        var totalCount: Int? = null
        var contracts: List<MusatahaContractResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                1 -> contracts = nullableListOfMusatahaContractResponseAdapter.fromJson(reader)
                -1 -> {
                    // Drops both the unlisted name and its value so the loop can advance.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusatahaContractData(
            totalCount = totalCount,
            contracts = contracts
        )
    }

    /**
     * Always emits both keys, with a null list written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MusatahaContractData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("musatahaContracts")
        nullableListOfMusatahaContractResponseAdapter.toJson(writer, value.contracts)
        writer.endObject()
    }

    /**
     * 21 + 20 + 1 gives the exact length of 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MusatahaContractData").append(')')
    }
}
