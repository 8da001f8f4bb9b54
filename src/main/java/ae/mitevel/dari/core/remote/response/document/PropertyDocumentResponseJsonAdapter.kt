/*
 * Streams PropertyDocumentResponse to and from a JSON object with one key, document. Its value is
 * handed to the PropertyDocument adapter that Moshi resolves at construction. Reading ignores
 * every other key and leaves the document null when the key is absent. Writing emits the document
 * key followed by the nested value from the same adapter.
 */
package ae.mitevel.dari.core.remote.response.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyDocumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDocumentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("document")

    /**
     * The nested adapter is resolved once here, so each call reuses it instead of looking it up
     * for every document.
     */
    private val nullablePropertyDocumentAdapter: JsonAdapter<PropertyDocument?> =
        moshi.adapter(PropertyDocument::class.java, emptySet(), "document")

    override fun fromJson(reader: JsonReader): PropertyDocumentResponse {
        reader.beginObject()
        var document: PropertyDocument? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated document key replaces the document read earlier.
                0 -> document = nullablePropertyDocumentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyDocumentResponse(document = document)
    }

    override fun toJson(writer: JsonWriter, value_: PropertyDocumentResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("document")
        nullablePropertyDocumentAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertyDocumentResponse)"
}
