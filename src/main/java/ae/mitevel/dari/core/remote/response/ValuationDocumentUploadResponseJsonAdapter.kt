/*
 * Converts ValuationDocumentUploadResponse to and from a JSON object with Moshi. fromJson reads
 * names in any order and picks a delegate adapter by the index selectName returns. It then checks
 * that the four required fields were set before building the object. A required field can fail in
 * two places: an explicit JSON null throws at once through unexpectedNull, while an absent key
 * throws after the object closes through missingProperty. toJson writes all seven names in a fixed
 * order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValuationDocumentUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValuationDocumentUploadResponse>() {

    /**
     * Positions 0 to 6 here are the branch numbers in fromJson. Reordering this list without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "documentType",
            "documentSubType",
            "applicationType", "applicationId", "companyId", "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "documentSubType")

    /**
     * Long::class.java is the primitive long and serves the required applicationId. The nullable
     * ids below use the boxed type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "companyId")

    override fun fromJson(reader: JsonReader): ValuationDocumentUploadResponse {
        // Every local starts as null, so after the loop a key that never appeared can still be
        // detected.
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
                0 -> {
                    documentName = stringAdapter.fromJson(reader)
                    // An explicit null for fileName throws here, naming both the Kotlin property
                    // and its JSON key.
                    if (documentName == null) {
                        throw Util.unexpectedNull("documentName", "fileName", reader)
                    }
                }

                1 -> {
                    documentType = stringAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw Util.unexpectedNull("documentType", "documentType", reader)
                    }
                }

                2 -> documentSubType = nullableStringAdapter.fromJson(reader)

                3 -> {
                    applicationType = stringAdapter.fromJson(reader)
                    if (applicationType == null) {
                        throw Util.unexpectedNull("applicationType", "applicationType", reader)
                    }
                }

                4 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }

                5 -> companyId = nullableLongAdapter.fromJson(reader)

                6 -> userId = nullableLongAdapter.fromJson(reader)

                else -> {
                    // An unknown name is skipped along with its value, so extra fields never fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"fileName":"a.pdf"} ends the loop with documentType still null. This check
        // passes, and the next one throws missingProperty for documentType.
        if (documentName == null) {
            throw Util.missingProperty("documentName", "fileName", reader)
        }
        if (documentType == null) {
            throw Util.missingProperty("documentType", "documentType", reader)
        }
        if (applicationType == null) {
            throw Util.missingProperty("applicationType", "applicationType", reader)
        }
        if (applicationId == null) {
            throw Util.missingProperty("applicationId", "applicationId", reader)
        }

        // The checks above smart-cast the four required locals to non-null. documentSubType,
        // companyId and userId may still be null here.
        return ValuationDocumentUploadResponse(
            documentName = documentName,
            documentType = documentType,
            documentSubType = documentSubType,
            applicationType = applicationType,
            applicationId = applicationId,
            companyId = companyId,
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value: ValuationDocumentUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // documentName is written under fileName, mirroring the read side so that a round trip
        // keeps the value.
        writer.name("fileName")
        stringAdapter.toJson(writer, value.documentName)

        writer.name("documentType")
        stringAdapter.toJson(writer, value.documentType)

        writer.name("documentSubType")
        nullableStringAdapter.toJson(writer, value.documentSubType)

        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)

        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)

        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ValuationDocumentUploadResponse)"
    }
}
