/*
 * Parses and writes SubPMAErrorDetails from a JSON object whose "failureCode" string is required.
 * The property subPMAContractListError is read from and written to the JSON key "details", not to
 * a key with its own name. The nested object is delegated to the adapter Moshi returns for
 * SubPMAContractListError. Unknown keys are skipped, and the last occurrence of a repeated key
 * wins.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubPMAErrorDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SubPMAErrorDetails>() {
    /**
     * Index 0 is "failureCode" and index 1 is "details"; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "details")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "failureCode")
    private val nullableSubPMAContractListErrorAdapter: JsonAdapter<SubPMAContractListError?> =
        moshi.adapter(
            SubPMAContractListError::class.java, emptySet(), "subPMAContractListError"
        )

    override fun fromJson(reader: JsonReader): SubPMAErrorDetails {
        reader.beginObject()
        var failureCode: String? = null
        var subPMAContractListError: SubPMAContractListError? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null failureCode throws unexpectedNull here, while an absent one
                // fails later with missingProperty.
                0 -> failureCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failureCode", "failureCode", reader)

                // A null or missing "details" leaves the nested error null, which the constructor
                // accepts.
                1 -> subPMAContractListError = nullableSubPMAContractListErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"details":{}} throws missingProperty("failureCode") even though details
        // parsed.
        return SubPMAErrorDetails(
            failureCode = failureCode ?: throw Util.missingProperty(
                "failureCode",
                "failureCode",
                reader
            ),
            subPMAContractListError = subPMAContractListError
        )
    }

    override fun toJson(writer: JsonWriter, value: SubPMAErrorDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("failureCode")
        stringAdapter.toJson(writer, value.failureCode)
        // The key written here matches the options entry, so toJson output parses back through
        // fromJson.
        writer.name("details")
        nullableSubPMAContractListErrorAdapter.toJson(writer, value.subPMAContractListError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubPMAErrorDetails)"

}
