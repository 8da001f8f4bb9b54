/*
 * Converts ApplicationDetails to and from a JSON object with twenty keys, handing each value to an
 * adapter fetched once from the Moshi instance at construction. fromJson fills one local per key
 * and clears one bit of a mask for every key it meets. If all twenty keys were seen it calls the
 * constructor directly; otherwise it uses a reflective constructor that applies the class's
 * declared defaults to the absent keys. toJson writes the same twenty keys in a fixed order. The
 * option indices, the mask bits and the constructor parameter order all follow one sequence and
 * must be changed together.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import ae.mitevel.dari.core.remote.response.DocumentUploadDotNetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ApplicationDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationDetails>() {
    /**
     * selectName returns the index of the matched name in this list, so each when branch in
     * fromJson and the bit it clears (1 shl index) depend on this order. Inserting a name here
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "applicationNumber", "applicationType", "plotID", "registrationDate",
        "highPriority", "applicationStatusEn", "applicationStatusAr",
        "applicationAdminStatus", "initiatorUserId", "initiatorName",
        "initiatorNameAr", "creationDate", "applicationStatus",
        "progressStatus", "initiator", "canCancel", "submittedDate",
        "uploadedDocuments", "rejectionReason"
    )

    /**
     * Shared by applicationId, plotID and initiatorUserId; the last argument only labels the
     * lookup for diagnostics and does not choose the JSON key.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationNumber")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must have
     * one registered, or moshi.adapter throws and this adapter cannot be built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "registrationDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "initiator")

    /**
     * The parameterized type keeps DocumentUploadDotNetResponse as the element type, which
     * List::class.java alone would erase.
     */
    private val nullableListOfDocumentUploadDotNetResponseAdapter: JsonAdapter<List<DocumentUploadDotNetResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DocumentUploadDotNetResponse::class.java), emptySet(), "documents")

    private val nullableCertificateRejectionReasonAdapter: JsonAdapter<CertificateRejectionReason?> =
        moshi.adapter(CertificateRejectionReason::class.java, emptySet(), "rejectionReason")

    /**
     * Caches the reflective constructor after the first read that needed defaults. If two threads
     * race, both look up the same constructor, so storing it twice does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetails)"

    /**
     * Reads one JSON object. Keys may come in any order; if a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ApplicationDetails {
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var applicationType: String? = null
        var plotID: Long? = null
        var registrationDate: Date? = null
        var highPriority: String? = null
        var applicationStatusEn: String? = null
        var applicationStatusAr: String? = null
        var applicationAdminStatus: String? = null
        var initiatorUserId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var creationDate: Date? = null
        var applicationStatus: String? = null
        var progressStatus: String? = null
        var initiator: Boolean? = null
        var canCancel: Boolean? = null
        var submittedDate: Date? = null
        var uploadedDocuments: List<DocumentUploadDotNetResponse>? = null
        var rejectionReason: CertificateRejectionReason? = null
        // Starts with all 32 bits set, and each key found clears bit (1 shl index). For example,
        // JSON holding only applicationId and rejectionReason leaves -1 and 0x1.inv() and
        // 0x80000.inv() = 0xFFF7FFFE, so every other property gets its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 and leaves that name unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null stays null instead of
                    // becoming the declared default.
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    plotID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    registrationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    highPriority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    applicationStatusEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    applicationStatusAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    creationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    submittedDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    uploadedDocuments = nullableListOfDocumentUploadDotNetResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    rejectionReason = nullableCertificateRejectionReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                -1 -> {
                    // The name has to be consumed before skipValue, because selectName left it in
                    // place; any nested value under an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Twenty keys seen means bits 0 to 19 are cleared and only the top 12 remain set, which
        // gives 0xFFF00000. In that case the constructor is called directly, with no reflection.
        return if (mask0 == 0xFFF00000.toInt()) {
            ApplicationDetails(
                applicationId = applicationId,
                applicationNumber = applicationNumber,
                applicationType = applicationType,
                plotID = plotID,
                registrationDate = registrationDate,
                highPriority = highPriority,
                applicationStatusEn = applicationStatusEn,
                applicationStatusAr = applicationStatusAr,
                applicationAdminStatus = applicationAdminStatus,
                initiatorUserId = initiatorUserId,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                creationDate = creationDate,
                applicationStatus = applicationStatus,
                progressStatus = progressStatus,
                initiator = initiator,
                canCancel = canCancel,
                submittedDate = submittedDate,
                documents = uploadedDocuments, // Mapped to 'documents' field in ApplicationDetails
                rejectionReason = rejectionReason
            )
        } else {
            // Looks up the defaults-aware constructor: the twenty properties in declaration order,
            // then an Int mask, then the marker type. Nullable Long and Boolean need the boxed
            // javaObjectType classes. If ApplicationDetails has no constructor with exactly these
            // parameter types, the lookup throws NoSuchMethodException.
            val localConstructor = constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Date::class.java,
                List::class.java,
                CertificateRejectionReason::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Cached only after the lookup succeeds, so a failed lookup is tried again on the next
            // read.
            constructorRef = localConstructor
            // Each parameter whose bit is still set in mask0 takes its default, and the rest take
            // the values read. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                applicationId,
                applicationNumber,
                applicationType,
                plotID,
                registrationDate,
                highPriority,
                applicationStatusEn,
                applicationStatusAr,
                applicationAdminStatus,
                initiatorUserId,
                initiatorName,
                initiatorNameAr,
                creationDate,
                applicationStatus,
                progressStatus,
                initiator,
                canCancel,
                submittedDate,
                uploadedDocuments,
                rejectionReason,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its value is null; with the writer's serializeNulls off,
        // Moshi drops both the null and its name.
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("plotID")
        nullableLongAdapter.toJson(writer, value.plotID)
        writer.name("registrationDate")
        nullableDateAdapter.toJson(writer, value.registrationDate)
        writer.name("highPriority")
        nullableStringAdapter.toJson(writer, value.highPriority)
        writer.name("applicationStatusEn")
        nullableStringAdapter.toJson(writer, value.applicationStatusEn)
        writer.name("applicationStatusAr")
        nullableStringAdapter.toJson(writer, value.applicationStatusAr)
        writer.name("applicationAdminStatus")
        nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("submittedDate")
        nullableDateAdapter.toJson(writer, value.submittedDate)
        // The documents property is written under the same key fromJson reads, so writing and then
        // reading keeps the list.
        writer.name("uploadedDocuments")
        nullableListOfDocumentUploadDotNetResponseAdapter.toJson(writer, value.documents)
        writer.name("rejectionReason")
        nullableCertificateRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }
}
