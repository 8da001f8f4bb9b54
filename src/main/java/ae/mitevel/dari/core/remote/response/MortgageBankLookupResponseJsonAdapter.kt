/*
 * Reads and writes MortgageBankLookupResponse as an object with a single items key. The array and
 * each of its elements are handled by a list adapter that Moshi resolves for MortgageBankLookup.
 * Other keys are skipped, and a missing or null items yields a response whose items is null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MortgageBankLookupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageBankLookupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Each element is decoded by the adapter Moshi supplies for MortgageBankLookup, so an
     * exception from any one element aborts reading the whole response.
     */
    private val nullableListOfMortgageBankLookupAdapter: JsonAdapter<List<MortgageBankLookup>?> =
        moshi.adapter<List<MortgageBankLookup>?>(
            Types.newParameterizedType(List::class.java, MortgageBankLookup::class.java),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): MortgageBankLookupResponse {
        var items: List<MortgageBankLookup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfMortgageBankLookupAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MortgageBankLookupResponse(items = items)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MortgageBankLookupResponse?,
    ) {
        // Throws rather than writing null; wrap with nullSafe to allow a null response.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfMortgageBankLookupAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MortgageBankLookupResponse"})"
}
