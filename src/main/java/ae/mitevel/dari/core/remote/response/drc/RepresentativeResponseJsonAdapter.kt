/*
 * Converts JSON objects to RepresentativeResponse values and back through Moshi. Three owner
 * identifiers share one boxed-Long adapter. The representative list goes through a list adapter
 * that Moshi builds for List<RepresentativeDetailsResponse>, which in turn delegates each element
 * to the details adapter. The JSON key for the list is "representatives" while the Kotlin property
 * is representative, so both fromJson and toJson translate between the two names.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RepresentativeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepresentativeResponse>() {
    /**
     * Index 3, "representatives", is the key read into the representative property, so renaming
     * the property does not change the JSON key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ownerId",
            "ownerUserId",
            "ownerCompanyId",
            "representatives",
        )
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "ownerId",
        )
    /**
     * The parameterized type makes Moshi supply a list adapter whose elements are read by the
     * RepresentativeDetailsResponse adapter.
     */
    private val nullableListOfRepresentativeDetailsResponseAdapter:
        JsonAdapter<List<RepresentativeDetailsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RepresentativeDetailsResponse::class.java,
            ),
            emptySet(),
            "representative",
        )

    override fun fromJson(reader: JsonReader): RepresentativeResponse {
        reader.beginObject()
        // Absent keys leave their variables null. A missing "representatives" key therefore gives
        // a null list, not an empty one.
        var ownerId: Long? = null
        var ownerUserId: Long? = null
        var ownerCompanyId: Long? = null
        var representative: List<RepresentativeDetailsResponse>? = null
        // A repeated key replaces the earlier value. For the list, that means the whole earlier
        // list is discarded.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, including a singular "representative", is skipped with its
                    // value, so it never fills the list.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    ownerId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    ownerUserId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    ownerCompanyId = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    representative = nullableListOfRepresentativeDetailsResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RepresentativeResponse(
            ownerId = ownerId,
            ownerUserId = ownerUserId,
            ownerCompanyId = ownerCompanyId,
            representative = representative,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepresentativeResponse?,
    ) {
        // A null response is rejected here. Wrapping with nullSafe() is how callers write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value.ownerId)
        writer.name("ownerUserId")
        nullableLongAdapter.toJson(writer, value.ownerUserId)
        writer.name("ownerCompanyId")
        nullableLongAdapter.toJson(writer, value.ownerCompanyId)
        // Writes the plural key, so the output round-trips through fromJson.
        writer.name("representatives")
        nullableListOfRepresentativeDetailsResponseAdapter.toJson(writer, value.representative)
        writer.endObject()
    }

    /**
     * 44 equals the output length: 21 characters for "GeneratedJsonAdapter(", 22 for
     * "RepresentativeResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RepresentativeResponse").append(')')
    }
}
