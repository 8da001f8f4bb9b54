/*
 * Converts between JSON and SearchPOAResponse, passing its single poaDetails object whole to the
 * adapter Moshi resolves for SearchPOADetails. A missing poaDetails key leaves the field null, and
 * unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchPOAResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPOAResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "poaDetails"
    )

    private val nullableSearchPOADetailsAdapter: JsonAdapter<SearchPOADetails?> =
        moshi.adapter(SearchPOADetails::class.java, emptySet(), "poaDetails")

    override fun fromJson(reader: JsonReader): SearchPOAResponse {
        var poaDetails: SearchPOADetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter reads the whole inner object, leaving this reader positioned
                // at the next key.
                0 -> poaDetails = nullableSearchPOADetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchPOAResponse(
            poaDetails = poaDetails,
        )
    }

    /**
     * Throws on a null response; a null poaDetails inside a response is handed on to the nested
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SearchPOAResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poaDetails")
        nullableSearchPOADetailsAdapter.toJson(writer, value_.poaDetails)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for GeneratedJsonAdapter(, 17 for SearchPOAResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("SearchPOAResponse")
        append(')')
    }
}
