/*
 * Converts ApplicationDetails to and from JSON with Moshi. Each field is delegated to a nullable
 * String, Long, Boolean, Date or RejectReason adapter, looked up once when this adapter is built.
 * fromJson reads keys in any order into locals and uses a bit mask to record which of the last
 * three fields (paymentDone, happinessMeter, initiator) appeared. It then calls the primary
 * constructor directly, or, if any of those three was absent, a reflective defaults constructor
 * cached in constructorRef. toJson writes all nineteen fields in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class ApplicationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDetails>() {
    /**
     * selectName returns the position of the matched name in this list, and fromJson's when
     * branches are keyed by those positions. Adding, removing or reordering a name means
     * renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationAdminStatus",
        "applicationId",
        "applicationNumber",
        "applicationStatus",
        "applicationStatusAr",
        "applicationStatusEn",
        "applicationType",
        "canCancel",
        "initiatorName",
        "initiatorNameAr",
        "initiatorUserId",
        "plotID",
        "progressStatus",
        "registrationDate",
        "rejectionReason",
        "workflowID",
        "paymentDone",
        "happinessMeter",
        "initiator")

    /**
     * One adapter per value type is shared by every field of that type. The built-in String, Long
     * and Boolean adapters accept JSON null and return null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "applicationAdminStatus")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "applicationId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "canCancel")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered; otherwise this lookup throws and the adapter cannot be created.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "registrationDate")

    private val nullableRejectReasonAdapter: JsonAdapter<RejectReason?> =
        moshi.adapter(RejectReason::class.java, emptySet(),
        "rejectionReason")

    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    override fun toString(): String {
        // The capacity 40 is exactly the length of the resulting text.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ApplicationDetails").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApplicationDetails {
        var applicationAdminStatus: String? = null
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var applicationStatus: String? = null
        var applicationStatusAr: String? = null
        var applicationStatusEn: String? = null
        var applicationType: String? = null
        var canCancel: Boolean? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorUserId: Long? = null
        var plotID: Long? = null
        var progressStatus: String? = null
        var registrationDate: Date? = null
        var rejectionReason: RejectReason? = null
        var workflowID: Long? = null
        var paymentDone: Boolean? = null
        var happinessMeter: Boolean? = null
        var initiator: Boolean? = null
        // Starts with every bit set. Bits 16, 17 and 18 (the zero-based positions of paymentDone,
        // happinessMeter and initiator) are cleared when those keys are read, so a bit still set
        // there marks a key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    applicationStatusAr = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    applicationStatusEn = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)
                }
                11 -> {
                    plotID = nullableLongAdapter.fromJson(reader)
                }
                12 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    registrationDate = nullableDateAdapter.fromJson(reader)
                }
                14 -> {
                    rejectionReason = nullableRejectReasonAdapter.fromJson(reader)
                }
                15 -> {
                    workflowID = nullableLongAdapter.fromJson(reader)
                }
                16 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)
                    // -65537 is every bit except bit 16. The bit is cleared even when the value
                    // read is null, so an explicit JSON null is passed on rather than replaced by
                    // a default.
                    mask0 = mask0 and -65537
                }
                17 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                -1 -> {
                    // selectName returns -1 for names not in options. The name and its whole
                    // value, nested content included, are skipped so parsing resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -458753 is -1 with bits 16 to 18 cleared, so this holds only when all three keys
        // appeared. Example: paymentDone and happinessMeter present but initiator absent gives -1
        // and -65537 and -131073 = -196609, which differs, so the reflective path runs with bit 18
        // still set.
        if (mask0 == -458753) {
            return ApplicationDetails(
                applicationAdminStatus = applicationAdminStatus,
                applicationId = applicationId,
                applicationNumber = applicationNumber,
                applicationStatus = applicationStatus,
                applicationStatusAr = applicationStatusAr,
                applicationStatusEn = applicationStatusEn,
                applicationType = applicationType,
                canCancel = canCancel,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                initiatorUserId = initiatorUserId,
                plotID = plotID,
                progressStatus = progressStatus,
                registrationDate = registrationDate,
                rejectionReason = rejectionReason,
                workflowID = workflowID,
                paymentDone = paymentDone,
                happinessMeter = happinessMeter,
                initiator = initiator
            )
        } else {
            var local = constructorRef
            if (local == null) {
                // The types must mirror ApplicationDetails's nineteen parameters in order, with
                // boxed Long and Boolean. They are followed by the Int mask and the marker
                // parameter that Kotlin adds to a constructor with default arguments. Any mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException.
                local = ApplicationDetails::class.java.getDeclaredConstructor(
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, Date::class.java,
                    RejectReason::class.java, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)

                constructorRef = local
            }
            // The defaults constructor uses a parameter's default value wherever its mask bit is
            // set. The trailing null fills the marker slot, which carries no data. Exceptions
            // thrown inside the constructor arrive wrapped in InvocationTargetException.
            return local.newInstance(
                applicationAdminStatus, applicationId,
                applicationNumber, applicationStatus,
                applicationStatusAr, applicationStatusEn,
                applicationType, canCancel, initiatorName,
                initiatorNameAr, initiatorUserId,
                plotID, progressStatus, registrationDate,
                rejectionReason, workflowID,
                paymentDone, happinessMeter, initiator,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Fields are written in the same order as options. Null fields go out as JSON null,
            // and whether the name and null appear in the output depends on the writer's
            // serializeNulls setting.
            writer.beginObject()
            writer.name("applicationAdminStatus")
            nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
            writer.name("applicationId")
            nullableLongAdapter.toJson(writer, value.applicationId)
            writer.name("applicationNumber")
            nullableStringAdapter.toJson(writer, value.applicationNumber)
            writer.name("applicationStatus")
            nullableStringAdapter.toJson(writer, value.applicationStatus)
            writer.name("applicationStatusAr")
            nullableStringAdapter.toJson(writer, value.applicationStatusAr)
            writer.name("applicationStatusEn")
            nullableStringAdapter.toJson(writer, value.applicationStatusEn)
            writer.name("applicationType")
            nullableStringAdapter.toJson(writer, value.applicationType)
            writer.name("canCancel")
            nullableBooleanAdapter.toJson(writer, value.canCancel)
            writer.name("initiatorName")
            nullableStringAdapter.toJson(writer, value.initiatorName)
            writer.name("initiatorNameAr")
            nullableStringAdapter.toJson(writer, value.initiatorNameAr)
            writer.name("initiatorUserId")
            nullableLongAdapter.toJson(writer, value.initiatorUserId)
            writer.name("plotID")
            nullableLongAdapter.toJson(writer, value.plotID)
            writer.name("progressStatus")
            nullableStringAdapter.toJson(writer, value.progressStatus)
            writer.name("registrationDate")
            nullableDateAdapter.toJson(writer, value.registrationDate)
            writer.name("rejectionReason")
            nullableRejectReasonAdapter.toJson(writer, value.rejectionReason)
            writer.name("workflowID")
            nullableLongAdapter.toJson(writer, value.workflowID)
            writer.name("paymentDone")
            nullableBooleanAdapter.toJson(writer, value.paymentDone)
            writer.name("happinessMeter")
            nullableBooleanAdapter.toJson(writer, value.happinessMeter)
            writer.name("initiator")
            nullableBooleanAdapter.toJson(writer, value.initiator)
            writer.endObject()
        }
    }
}
