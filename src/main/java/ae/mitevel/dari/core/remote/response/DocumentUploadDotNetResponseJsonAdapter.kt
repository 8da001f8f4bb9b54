/*
 * Converts DocumentUploadDotNetResponse to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed option list and decodes its value with one of four delegate adapters that
 * are built once from the Moshi instance. It constructs the object only after the closing brace.
 * toJson writes all seven keys in a fixed order. A required value that is JSON null or absent
 * raises a JsonDataException naming both the Kotlin property and the JSON key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentUploadDotNetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentUploadDotNetResponse>() {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the branches in fromJson; reordering one alone assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileName", "documentType", "documentSubType", "applicationType", "applicationId",
        "companyId", "userId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "documentName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "documentSubType")

    /**
     * Long::class.java is the primitive long, which never yields null, while javaObjectType below
     * is the boxed Long, so a JSON null can become a null companyId or userId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "applicationId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "companyId")



    /**
     * Every local starts as null so an absent key can be told apart from a present one; if a key
     * repeats, the later value overwrites the earlier.
     */
    override fun fromJson(reader: JsonReader): DocumentUploadDotNetResponse {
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
                0 -> documentName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentName", "fileName", reader)
                1 -> documentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "documentType", reader)
                // A JSON null and a missing key both leave documentSubType null without any error.
                2 -> documentSubType = nullableStringAdapter.fromJson(reader)
                3 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                4 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId",
                        reader)
                5 -> companyId = nullableLongAdapter.fromJson(reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped to leave the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are found only here, after the whole object is read; the arguments
        // are checked in order, so an object lacking both fileName and applicationId reports
        // fileName.
        return DocumentUploadDotNetResponse(
            documentName = documentName ?: throw Util.missingProperty("documentName",
                "fileName", reader),
            documentType = documentType ?: throw Util.missingProperty("documentType",
                "documentType", reader),
            documentSubType = documentSubType,
            applicationType = applicationType ?: throw Util.missingProperty("applicationType",
                "applicationType", reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "applicationId", reader),
            companyId = companyId,
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentUploadDotNetResponse?) {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() handles that case outside this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nullable properties are passed to their adapters like the others, so all seven names are
        // always emitted in the order of the options list.
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.documentName)
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("documentSubType")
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
     * Capacity 50 is 21 characters of prefix, 28 of class name and one closing parenthesis, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DocumentUploadDotNetResponse").append(')')
    }
}
