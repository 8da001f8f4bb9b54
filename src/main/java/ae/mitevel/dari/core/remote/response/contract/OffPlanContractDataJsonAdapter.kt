/*
 * Converts OffPlanContractData to and from JSON, mapping the JSON key offplanContracts onto the
 * contracts property in both directions. fromJson matches the two keys by position, reads a
 * nullable Int and a list whose elements go to Moshi's adapter for OffPlanContractResponse, and
 * skips anything else. toJson writes both keys back under their JSON names.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OffPlanContractDataJsonAdapter(moshi: Moshi) : JsonAdapter<OffPlanContractData>() {
    /**
     * Index 1 is the JSON name offplanContracts, not the property name, so a payload that uses
     * contracts as its key is skipped and leaves contracts null.
     */
    private val options = JsonReader.Options.of("totalCount", "offplanContracts")
    /**
     * totalCount is read as a boxed Int so that a JSON null becomes null; a fractional number such
     * as 2.5 does not fit an Int and fails the parse rather than being rounded.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "totalCount")
    private val nullableListOfOffPlanContractResponseAdapter =
        moshi.adapter<List<OffPlanContractResponse>?>(
            Types.newParameterizedType(List::class.java, OffPlanContractResponse::class.java),
            emptySet(),
            "contracts"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OffPlanContractData)"

    override fun fromJson(reader: JsonReader): OffPlanContractData {
        reader.beginObject()
        var totalCount: Int? = null
        var contracts: List<OffPlanContractResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                1 -> contracts = nullableListOfOffPlanContractResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffPlanContractData(
            totalCount = totalCount,
            contracts = contracts
        )
    }

    override fun toJson(writer: JsonWriter, value: OffPlanContractData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("offplanContracts")
        nullableListOfOffPlanContractResponseAdapter.toJson(writer, value.contracts)
        writer.endObject()
    }
}
