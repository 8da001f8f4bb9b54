/*
 * Reads and writes PropertyDocument as a JSON object with four optional keys. Every field is
 * nullable, so fromJson never rejects a missing or null key; it leaves that field null and skips
 * unknown keys. toJson writes all four keys in a fixed order through delegates created once from
 * the Moshi instance.
 */
package ae.mitevel.dari.core.remote.response.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDocument>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("documentId", "documentTypeConst", "fileExtension", "fileName")

    /**
     * javaObjectType asks for the boxed Long adapter, so documentId can be read as null instead of
     * needing a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "documentId")

    /**
     * This one string adapter serves all three string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "documentTypeConst")

    override fun fromJson(reader: JsonReader): PropertyDocument {
        reader.beginObject()
        var documentId: Long? = null
        var documentTypeConst: String? = null
        var fileExtension: String? = null
        var fileName: String? = null
        while (reader.hasNext()) {
            // The indices follow the Options order: 0 is documentId, 1 documentTypeConst, 2
            // fileExtension and 3 fileName; -1 means an unlisted key, whose value is skipped.
            when (reader.selectName(options)) {
                0 -> documentId = nullableLongAdapter.fromJson(reader)
                1 -> documentTypeConst = nullableStringAdapter.fromJson(reader)
                2 -> fileExtension = nullableStringAdapter.fromJson(reader)
                3 -> fileName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyDocument(
            documentId = documentId,
            documentTypeConst = documentTypeConst,
            fileExtension = fileExtension,
            fileName = fileName
        )
    }

    /**
     * Null fields are handed to the delegates as null, so whether their key appears with null or
     * is dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyDocument?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("documentId")
        nullableLongAdapter.toJson(writer, value_.documentId)
        writer.name("documentTypeConst")
        nullableStringAdapter.toJson(writer, value_.documentTypeConst)
        writer.name("fileExtension")
        nullableStringAdapter.toJson(writer, value_.fileExtension)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertyDocument)"
}
