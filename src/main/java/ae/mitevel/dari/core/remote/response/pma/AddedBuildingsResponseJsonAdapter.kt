/*
 * Converts AddedBuildingsResponse to and from JSON with Moshi. fromJson walks the object key by
 * key, hands each value to a delegate adapter fetched once in the constructor, and builds the
 * response after the closing brace. toJson writes the same two keys in a fixed order. Both fields
 * are optional, so a missing or null key simply yields null.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddedBuildingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddedBuildingsResponse>() {

    /**
     * The key order fixes the indexes that selectName returns below: properties is 0, totalCount
     * is 1, and any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("properties", "totalCount")

    private val nullableListOfPMAAddPropertyRequestItemAdapter: JsonAdapter<List<PMAAddPropertyRequestItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PMAAddPropertyRequestItem::class.java
            ),
            emptySet(),
            "properties"
        )

    /**
     * javaObjectType requests the boxed Integer adapter, which can return null, so "totalCount":
     * null parses rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): AddedBuildingsResponse {
        var properties: List<PMAAddPropertyRequestItem>? = null
        var totalCount: Int? = null

        reader.beginObject()
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> properties = nullableListOfPMAAddPropertyRequestItemAdapter.fromJson(reader)
                1 -> totalCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddedBuildingsResponse(
            properties = properties,
            totalCount = totalCount
        )
    }

    override fun toJson(writer: JsonWriter, value: AddedBuildingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("properties")
        this.nullableListOfPMAAddPropertyRequestItemAdapter.toJson(writer, value.properties)
        writer.name("totalCount")
        this.nullableIntAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddedBuildingsResponse)".toString()
    }
}
