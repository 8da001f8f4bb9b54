/*
 * Reads and writes a SubPMAContractListError as a JSON object with one optional "subContracts"
 * array. It hands each array element to the adapter Moshi resolves for List<SubPMAError>. A
 * missing key, a JSON null and unknown keys add no checks of their own: the field simply stays
 * null or the key is skipped. toJson names the key on every call, leaving null handling to the
 * list adapter and the writer.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubPMAContractListErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SubPMAContractListError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subContracts")
    /**
     * Built once per adapter instance and reused for every read and write; the parameterized type
     * makes Moshi resolve the SubPMAError element adapter.
     */
    private val nullableListOfSubPMAErrorAdapter: JsonAdapter<List<SubPMAError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, SubPMAError::class.java
            ),
            emptySet(),
            "subContracts"
        )

    override fun fromJson(reader: JsonReader): SubPMAContractListError {
        reader.beginObject()

        var subContracts: List<SubPMAError>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> subContracts = nullableListOfSubPMAErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {} or {"other":1}, this returns an error object whose subContracts is null.
        return SubPMAContractListError(subContracts = subContracts)
    }

    override fun toJson(writer: JsonWriter, value: SubPMAContractListError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subContracts")
        nullableListOfSubPMAErrorAdapter.toJson(writer, value.subContracts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubPMAContractListError)"

}
