/*
 * Maps SearchOwnerRequest to and from a JSON object holding one string under idn. The class has no
 * defaulted parameter, so fromJson needs no mask or reflective constructor and calls the
 * constructor directly.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchOwnerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchOwnerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eid")

    override fun fromJson(reader: JsonReader): SearchOwnerRequest {
        var eid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property eid and the JSON key idn. A JSON null
                // fails here, while an absent idn fails after endObject.
                0 -> eid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eid",
                    "idn", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchOwnerRequest(eid ?: throw Util.missingProperty("eid", "idn", reader))
    }

    /**
     * Writes only the idn key; a null request throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchOwnerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("idn")
            this.stringAdapter.toJson(writer, value_.eid)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchOwnerRequest)"
    }
}
