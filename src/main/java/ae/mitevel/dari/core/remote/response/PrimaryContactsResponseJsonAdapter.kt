/*
 * Reads and writes PrimaryContactsResponse, whose one property maps to the "primaryContactDTOList"
 * key. That property is decoded by a list adapter that Moshi builds from the adapter it resolves
 * for PrimaryContactResponse. With no defaults to track, fromJson needs no mask and calls the
 * constructor directly.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PrimaryContactsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimaryContactsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "primaryContactDTOList",
    )

    /**
     * Asking for a MutableList parameterized type makes Moshi's collection support produce a list
     * adapter that runs the element adapter on each array entry.
     */
    private val nullableListOfPrimaryContactResponseAdapter: JsonAdapter<List<PrimaryContactResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PrimaryContactResponse::class.java,
            ),
            emptySet(),
            "contacts",
        )

    override fun fromJson(reader: JsonReader): PrimaryContactsResponse {
        reader.beginObject()
        var contacts: List<PrimaryContactResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An absent key leaves contacts null, and a repeated key keeps the last list read.
                0 -> contacts = nullableListOfPrimaryContactResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PrimaryContactsResponse(contacts = contacts)
    }

    override fun toJson(writer: JsonWriter, value: PrimaryContactsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryContactDTOList")
        nullableListOfPrimaryContactResponseAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }

    /**
     * Capacity 45 is 20 + 2 + 23, the exact length of the text built below.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PrimaryContactsResponse")
        append(')')
    }
}
