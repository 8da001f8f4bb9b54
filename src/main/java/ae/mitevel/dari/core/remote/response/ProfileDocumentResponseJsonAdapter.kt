/*
 * Reads and writes ProfileDocumentResponse JSON, with the two Long ids required and the two
 * strings optional. fromJson collects each matched key into a nullable local, then checks the ids
 * at two points. An explicit null throws unexpectedNull as soon as it is read. A key that never
 * appears throws missingProperty when the object is built. toJson writes all four keys in the
 * order of options.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileDocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileDocumentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentID", "documentType", "documentName", "documentTypeID"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "documentID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "documentType")

    override fun fromJson(reader: JsonReader): ProfileDocumentResponse {
        reader.beginObject()
        // For documentID and documentTypeID, a null here after the loop can only mean the key
        // never appeared, because a read null has already thrown.
        var documentID: Long? = null; var documentType: String? = null
        var documentName: String? = null; var documentTypeID: Long? = null

        while (reader.hasNext()) {
            // Example: {"documentID": 5, "extra": 1} sets documentID to 5 and skips "extra"
            // through the -1 branch. Construction then throws missingProperty for documentTypeID.
            when (reader.selectName(options)) {
                0 -> { documentID = longAdapter.fromJson(reader)
                    if (documentID == null) throw Util.unexpectedNull("documentID", "documentID", reader) }
                1 -> documentType = nullableStringAdapter.fromJson(reader)
                2 -> documentName = nullableStringAdapter.fromJson(reader)
                3 -> { documentTypeID = longAdapter.fromJson(reader)
                    if (documentTypeID == null) throw Util.unexpectedNull("documentTypeID", "documentTypeID", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only the ids are enforced here; documentType and documentName pass through even when
        // they are null.
        return ProfileDocumentResponse(
            documentID ?: throw Util.missingProperty("documentID", "documentID", reader),
            documentType, documentName,
            documentTypeID ?: throw Util.missingProperty("documentTypeID", "documentTypeID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileDocumentResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("documentID"); longAdapter.toJson(writer, value.documentID)
        writer.name("documentType"); nullableStringAdapter.toJson(writer, value.documentType)
        writer.name("documentName"); nullableStringAdapter.toJson(writer, value.documentName)
        writer.name("documentTypeID"); longAdapter.toJson(writer, value.documentTypeID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfileDocumentResponse)"
}
