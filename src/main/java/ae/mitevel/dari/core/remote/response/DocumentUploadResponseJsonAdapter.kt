/*
 * Reads and writes DocumentUploadResponse as a JSON object with the keys fileName, type, subType,
 * applicationType, applicationId, companyId and userId. fromJson collects values into nullable
 * locals while it walks the object, skips unknown keys, and checks for required values only when
 * it builds the result. toJson emits the keys in the same order through shared delegate adapters.
 * This adapter always produces the base class, so a subclass such as DocumentUploadDotNetResponse
 * needs its own adapter to be read with its own keys.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentUploadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentUploadResponse>() {
    /**
     * The indices 0 to 6 returned by selectName follow this order, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileName", "type", "subType", "applicationType", "applicationId",
        "companyId", "userId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "documentName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "documentSubType")

    /**
     * The primitive long adapter here cannot return null, while the boxed one below lets companyId
     * and userId decode a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "applicationId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "companyId")



    /**
     * For example, {"fileName":"a","type":"b","applicationType":"c","applicationId":5} decodes
     * with a null subtype, companyId and userId. Dropping applicationId instead makes the build
     * step throw.
     */
    override fun fromJson(reader: JsonReader): DocumentUploadResponse {
        var documentName: String? = null
        var documentType: String? = null
        var documentSubType: String? = null
        var applicationType: String? = null
        var applicationId: Long? = null
        var companyId: Long? = null
        var userId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null fails immediately with unexpectedNull,
                // and the rest of the object is not read.
                0 -> documentName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentName", "fileName", reader)
                1 -> documentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "type", reader)
                2 -> documentSubType = nullableStringAdapter.fromJson(reader)
                3 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                4 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId",
                        reader)
                // companyId and userId accept JSON null and simply stay null when absent.
                5 -> companyId = nullableLongAdapter.fromJson(reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name must be consumed before its value, because selectName
                    // leaves it in place when it returns -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operators throw missingProperty for the first absent required key in argument
        // order: fileName, type, applicationType, applicationId.
        return DocumentUploadResponse(
            documentName = documentName ?: throw Util.missingProperty("documentName",
                "fileName", reader),
            documentType = documentType ?: throw Util.missingProperty("documentType",
                "type", reader),
            documentSubType = documentSubType,
            applicationType = applicationType ?: throw Util.missingProperty("applicationType",
                "applicationType", reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "applicationId", reader),
            companyId = companyId,
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentUploadResponse?) {
        if (value_ == null) {
            // Only non-null values are written here; null handling is left to a nullSafe() wrapper
            // around the adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including subType, companyId and userId when they
        // hold null.
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.documentName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("subType")
        nullableStringAdapter.toJson(writer, value_.documentSubType)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 characters of prefix, 22 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DocumentUploadResponse").append(')')
    }
}
