/*
 * Maps DocumentsValidationIssues to and from a JSON object whose single key, documentType, fills
 * the type property. Unknown keys are skipped when reading.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentsValidationIssuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentsValidationIssues>() {
    /**
     * Index 0 from selectName is documentType; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type")



    /**
     * If documentType repeats, the last value wins. A JSON null value throws at once, and an
     * absent key throws when the object is built.
     */
    override fun fromJson(reader: JsonReader): DocumentsValidationIssues {
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "documentType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with type still null, so it fails with
        // missingProperty.
        return DocumentsValidationIssues(
            type = type ?: throw Util.missingProperty("type", "documentType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentsValidationIssues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 47 is 21 characters of prefix, 25 of class name and one parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DocumentsValidationIssues").append(')')
    }
}
