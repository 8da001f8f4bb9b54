/*
 * Maps ProfessionalDocumentUploadResponse to and from JSON, where three properties use other keys:
 * fileName is documentName, note is error and elmsDocumentId is documentId. fromJson gathers
 * values into nullable locals and checks the four required properties (documentName, documentType,
 * applicationType and applicationId) once the object closes. toJson writes all twelve keys back.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("SpellCheckingInspection")
class ProfessionalDocumentUploadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfessionalDocumentUploadResponse>() {
    /**
     * These indices are what selectName returns in fromJson. Reordering or inserting a key must be
     * matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fileName",
        "fileExtension",
        "documentType",
        "documentSubType",
        "applicationType",
        "applicationId",
        "expiryDate",
        "issueDate",
        "referenceNumber",
        "status",
        "note",
        "elmsDocumentId"
    )

    /**
     * Shared by the three required string properties. fromJson turns its null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "documentName"
    )

    /**
     * Shared by every optional string property, including note, which is stored as error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "fileExtension"
    )

    /**
     * Serves only the required applicationId. documentId uses the boxed type below so that it can
     * stay null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "applicationId"
    )

    /**
     * Serves both expiryDate and issueDate, so their format is whatever the adapter that Moshi
     * resolves for Date reads and writes.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "expiryDate"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "documentId"
    )


    /**
     * Key order does not matter, and a repeated key keeps its last value. Example:
     * {"fileName":"a.pdf","documentType":"X","applicationType":"Y","applicationId":3,"note":"bad"}
     * gives error "bad" and leaves the seven other optional properties null.
     */
    override fun fromJson(reader: JsonReader): ProfessionalDocumentUploadResponse {
        var documentName: String? = null
        var fileExtension: String? = null
        var documentType: String? = null
        var documentSubType: String? = null
        var applicationType: String? = null
        var applicationId: Long? = null
        var expiryDate: Date? = null
        var issueDate: Date? = null
        var referenceNumber: String? = null
        var status: String? = null
        var error: String? = null
        var documentId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the property name and then the JSON key, so the error names
                // both documentName and fileName.
                0 -> documentName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentName", "fileName", reader)

                1 -> fileExtension = nullableStringAdapter.fromJson(reader)
                2 -> documentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "documentType", reader)

                3 -> documentSubType = nullableStringAdapter.fromJson(reader)
                4 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)

                // Only an explicit null is rejected here. An absent applicationId is reported
                // after the loop.
                5 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)

                6 -> expiryDate = nullableDateAdapter.fromJson(reader)
                7 -> issueDate = nullableDateAdapter.fromJson(reader)
                8 -> referenceNumber = nullableStringAdapter.fromJson(reader)
                9 -> status = nullableStringAdapter.fromJson(reader)
                10 -> error = nullableStringAdapter.fromJson(reader)
                11 -> documentId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName has consumed the unknown key, this discards its whole value
                    // so the loop moves on to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys raise missingProperty here, naming both the property and the key.
        return ProfessionalDocumentUploadResponse(
            documentName = documentName
                ?: throw Util.missingProperty("documentName", "fileName", reader),
            fileExtension = fileExtension,
            documentType = documentType
                ?: throw Util.missingProperty("documentType", "documentType", reader),
            documentSubType = documentSubType,
            applicationType = applicationType
                ?: throw Util.missingProperty("applicationType", "applicationType", reader),
            applicationId = applicationId
                ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            expiryDate = expiryDate,
            issueDate = issueDate,
            referenceNumber = referenceNumber,
            status = status,
            error = error,
            documentId = documentId
        )
    }

    /**
     * Writes only this class's twelve properties, in options order. The superclass values passed
     * as null are not written. A null value_ throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfessionalDocumentUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.documentName)
        writer.name("fileExtension")
        nullableStringAdapter.toJson(writer, value_.fileExtension)
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("documentSubType")
        nullableStringAdapter.toJson(writer, value_.documentSubType)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("expiryDate")
        nullableDateAdapter.toJson(writer, value_.expiryDate)
        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value_.issueDate)
        writer.name("referenceNumber")
        nullableStringAdapter.toJson(writer, value_.referenceNumber)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("elmsDocumentId")
        nullableLongAdapter.toJson(writer, value_.documentId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionalDocumentUploadResponse)"
    }

}
