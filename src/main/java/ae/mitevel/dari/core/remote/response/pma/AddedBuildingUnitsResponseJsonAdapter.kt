/*
 * Converts AddedBuildingUnitsResponse to and from a JSON object with the single key units, handing
 * the list to a List<PMAAddPropertyRequestItem> adapter fetched once from Moshi. No field is
 * required, so fromJson always calls the constructor directly.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddedBuildingUnitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddedBuildingUnitsResponse>() {
    /**
     * selectName returns 0 for units and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("units")

    private val nullableListOfPMAAddPropertyRequestItemAdapter:
            JsonAdapter<List<PMAAddPropertyRequestItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PMAAddPropertyRequestItem::class.java
            ),
            emptySet(),
            "properties"
        )

    /**
     * An empty object, or JSON null under units, gives properties = null; a repeated units key
     * keeps the last list.
     */
    override fun fromJson(reader: JsonReader): AddedBuildingUnitsResponse {
        var properties: List<PMAAddPropertyRequestItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> properties = nullableListOfPMAAddPropertyRequestItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AddedBuildingUnitsResponse(
            properties,
        )
    }

    /**
     * A null value throws instead of writing JSON null; properties goes out under units, the
     * reverse of fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: AddedBuildingUnitsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("units")
        nullableListOfPMAAddPropertyRequestItemAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of GeneratedJsonAdapter(AddedBuildingUnitsResponse).
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("AddedBuildingUnitsResponse")
            append(')')
        }
    }
}
