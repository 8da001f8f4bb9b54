/*
 * Reads and writes POAAddPartyResponse as a JSON object with the single key id. fromJson skips
 * every other key and leaves id null when the key is missing or null. toJson always hands id to
 * the writer, null included, but throws if the response object itself is null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class POAAddPartyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAAddPartyResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * The boxed Long type lets a JSON null come back as null instead of making the read fail.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): POAAddPartyResponse {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POAAddPartyResponse(
                id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: POAAddPartyResponse?) {
        // A null response object is rejected here; callers that need nulls must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity 41 equals 21 prefix characters, plus 19 for "POAAddPartyResponse", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("POAAddPartyResponse").append(')')
    }
}
