/*
 * Maps SubPMAError to a JSON object whose keys "firstPartyList" and "secondPartyList" differ from
 * the property names firstParty and secondParty. All three fields are nullable, so this adapter
 * adds no checks for missing or null values and leaves any failure to the reader and the nested
 * adapters. One list adapter serves both party fields. toJson writes the keys in the same order as
 * the options table.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubPMAErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SubPMAError>() {
    /**
     * Indices 0, 1 and 2 map to contractNumber, firstParty and secondParty in the when below, so
     * this order must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contractNumber", "firstPartyList", "secondPartyList")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contractNumber")
    /**
     * Both party lists share this adapter because they have the same element type; the
     * "firstParty" name only labels it.
     */
    private val nullableListOfSubPMAPartyAdapter: JsonAdapter<List<SubPMAParty>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubPMAParty::class.java),
        emptySet(),
        "firstParty"
    )

    override fun fromJson(reader: JsonReader): SubPMAError {
        reader.beginObject()
        var contractNumber: String? = null
        var firstParty: List<SubPMAParty>? = null
        var secondParty: List<SubPMAParty>? = null

        // An unknown key is skipped with its value, and a repeated key overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractNumber = nullableStringAdapter.fromJson(reader)
                1 -> firstParty = nullableListOfSubPMAPartyAdapter.fromJson(reader)
                2 -> secondParty = nullableListOfSubPMAPartyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"contractNumber":null}, all three properties come out null without an error.
        return SubPMAError(
            contractNumber = contractNumber,
            firstParty = firstParty,
            secondParty = secondParty,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubPMAError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        // These key names must match the options entries, or fromJson would skip these values and
        // return null lists.
        writer.name("firstPartyList")
        nullableListOfSubPMAPartyAdapter.toJson(writer, value.firstParty)
        writer.name("secondPartyList")
        nullableListOfSubPMAPartyAdapter.toJson(writer, value.secondParty)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubPMAError)"

}
