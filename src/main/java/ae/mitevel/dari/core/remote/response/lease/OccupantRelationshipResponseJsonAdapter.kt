/*
 * Converts OccupantRelationshipResponse to and from a JSON object with the keys id, nameA and
 * nameE, using Moshi's streaming reader and writer. A numeric id is required, and both name fields
 * may be null or absent. Writing puts the three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OccupantRelationshipResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OccupantRelationshipResponse>() {

    /**
     * The index order here must match the when branches in fromJson: id is 0, nameA is 1 and nameE
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nameA", "nameE")

    /**
     * The last argument only labels Moshi's error message if no adapter can be found for the type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): OccupantRelationshipResponse {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here, while a missing id is caught only after
                // the loop, by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For {"id": 7, "extra": 1}, selectName returns -1 for extra. Skipping both
                    // the name and the value keeps the reader aligned, and the result has id 7 and
                    // both names null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OccupantRelationshipResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value: OccupantRelationshipResponse?) {
        // Writing a null value throws, so callers that need null output must wrap this adapter
        // with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").also {
            longAdapter.toJson(writer, value.id)
        }
        writer.name("nameA").also {
            nullableStringAdapter.toJson(writer, value.nameAr)
        }
        writer.name("nameE").also {
            nullableStringAdapter.toJson(writer, value.nameEn)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OccupantRelationshipResponse)"
}
