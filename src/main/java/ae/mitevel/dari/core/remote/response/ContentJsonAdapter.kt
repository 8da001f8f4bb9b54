/*
 * Moshi adapter that turns a JSON object with key, type and projections into Content and back.
 * fromJson fills three nullable locals in whatever order the names arrive, ignores other keys, and
 * builds Content after the object closes, so each field must be present and non-null. Both strings
 * go through one shared String adapter and the projections array through a List<Projection>
 * adapter resolved from Moshi; toJson writes the three fields in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content>() {
    /**
     * Indexes 0, 1 and 2 map to key, type and projections in the when below; reordering one
     * without the other would assign values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type", "projections")

    /**
     * Shared by key and type, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Element conversion is delegated to whatever adapter Moshi resolves for Projection.
     */
    private val listOfProjectionAdapter: JsonAdapter<List<Projection>> = moshi.adapter(Types.newParameterizedType(List::class.java, Projection::class.java), emptySet(), "projections")

    override fun fromJson(reader: JsonReader): Content {
        var key: String? = null
        var type: String? = null
        var projections: List<Projection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An empty array is accepted as an empty list; only a JSON null here throws.
                2 -> projections = listOfProjectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projections", "projections", reader)
                -1 -> {
                    // Unmatched names are consumed and their values skipped whole, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a","type":"b"} leaves projections null and fails as a missing property.
        return Content(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            projections = projections ?: throw Util.missingProperty("projections", "projections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Content?) {
        // Writing null is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("projections")
        listOfProjectionAdapter.toJson(writer, value.projections)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }
}
