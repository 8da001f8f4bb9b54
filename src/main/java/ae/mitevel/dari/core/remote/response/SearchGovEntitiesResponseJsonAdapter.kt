/*
 * Reads and writes SearchGovEntitiesResponse as a JSON object whose only known key is "data",
 * which maps to the entities property. fromJson skips every other key and leaves entities null
 * when "data" is absent. toJson always writes the "data" key and passes the list to a list
 * adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchGovEntitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchGovEntitiesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    /**
     * The parameterized List<GovEntity> type makes Moshi build a collection adapter, which sends
     * each element to GovEntity's own adapter from the same Moshi instance.
     */
    private val nullableListOfGovEntityAdapter: JsonAdapter<List<GovEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        GovEntity::class.java),
        emptySet(),
        "entities")

    override fun fromJson(reader: JsonReader): SearchGovEntitiesResponse {
        var entities: List<GovEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entities = nullableListOfGovEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchGovEntitiesResponse(
            entities = entities,
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchGovEntitiesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableListOfGovEntityAdapter.toJson(writer, value.entities)
        writer.endObject()
    }

    /**
     * 47 is the exact length: 21 characters of prefix, 25 of "SearchGovEntitiesResponse" and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SearchGovEntitiesResponse")
        append(')')
    }
}
