/*
 * Converts ApplicationDetails to and from JSON with Moshi, handing each property to a delegate
 * adapter fetched once from the Moshi instance. Reading walks the object key by key, matches each
 * name against a fixed option table, and skips unknown keys. Three properties track whether their
 * key was seen in a bit mask: paymentDone, secondPartyApprovalRequired and happinessMeter. When
 * all three keys were seen, the primary constructor is called directly; otherwise a reflectively
 * found defaults constructor receives the mask, so the absent ones take their declared defaults.
 * Writing emits all fourteen keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

class ApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {

    /**
     * Positions in this list are the indexes that selectName returns, so the when branches in
     * fromJson must keep the same order. The list holds JSON key names such as "paymentDone" and
     * "initiator", not the local variable names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rejectionReason", "applicationType", "applicationStatus",
        "creationDate", "applicationNumber", "applicationId", "initiatorName",
        "initiatorNameAr", "canCancel", "initiator", "progressStatus",
        "paymentDone", "secondPartyApprovalRequired", "happinessMeter"
    )

    private val nullableLeaseApplicationRejectAdapter: JsonAdapter<LeaseApplicationReject?> =
        moshi.adapter(LeaseApplicationReject::class.java, emptySet(), "rejectionReason")

    /**
     * One nullable String delegate serves every optional string property; the name passed to
     * moshi.adapter does not tie it to applicationType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationType")

    /**
     * This is the same String lookup as above but typed non-null. A JSON null can still come back
     * as null, and the applicationStatus branch turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationStatus")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "creationDate")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null reads as null rather than failing as
     * a primitive would; the Boolean lookup below works the same way.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApplicationDetails {
        // A cleared bit marks a defaulted parameter whose value was present in the JSON
        var mask1 = -1
        // Each local starts null, so after the loop a null means either a missing key or a JSON
        // null. For the three masked properties, the mask tells these two cases apart.
        var rejectionReason: LeaseApplicationReject? = null
        var applicationType: String? = null
        var applicationStatus: String? = null
        var creationDate: Date? = null
        var applicationNumber: String? = null
        var applicationId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var canCancel: Boolean? = null
        // Filled from the JSON key "initiator" and passed as the initiator parameter.
        var isInitiator: Boolean? = null
        var progressStatus: String? = null
        // Filled from the JSON key "paymentDone".
        var paidStatus: Boolean? = null
        var secondPartyApprovalRequired: Boolean? = null
        var happinessMeter: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is skipped together with its value, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> rejectionReason = nullableLeaseApplicationRejectAdapter.fromJson(reader)
                1 -> applicationType = nullableStringAdapter.fromJson(reader)
                // applicationStatus is required. An explicit JSON null fails here, while an absent
                // key fails later at construction with missingProperty.
                2 -> applicationStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationStatus", "applicationStatus", reader)

                3 -> creationDate = nullableDateAdapter.fromJson(reader)
                4 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                5 -> applicationId = nullableLongAdapter.fromJson(reader)
                6 -> initiatorName = nullableStringAdapter.fromJson(reader)
                7 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                8 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                9 -> isInitiator = nullableBooleanAdapter.fromJson(reader)
                10 -> progressStatus = nullableStringAdapter.fromJson(reader)
                11 -> {
                    paidStatus = nullableBooleanAdapter.fromJson(reader)
                    // Bit 11 is cleared even when the value is JSON null, so an explicit null is
                    // passed through rather than being replaced by the default.
                    mask1 = mask1 and 0x800.inv()
                }

                12 -> {
                    secondPartyApprovalRequired = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }

                13 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used
        return if (mask1 == 0xFFFFC7FF.toInt()) {
            ApplicationDetails(
                rejectionReason = rejectionReason,
                applicationType = applicationType,
                applicationStatus = applicationStatus
                    ?: throw Util.missingProperty("applicationStatus", "applicationStatus", reader),
                creationDate = creationDate,
                applicationNumber = applicationNumber,
                applicationId = applicationId,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                canCancel = canCancel,
                initiator = isInitiator,
                progressStatus = progressStatus,
                paymentDone = paidStatus,
                secondPartyApprovalRequired = secondPartyApprovalRequired,
                happinessMeter = happinessMeter
            )
        } else {
            // For example, if only paymentDone is present, mask1 = -1 and 0x800.inv() =
            // 0xFFFFF7FF, which differs from 0xFFFFC7FF. Bits 12 and 13 stay set, so this
            // constructor applies the declared defaults of secondPartyApprovalRequired and
            // happinessMeter. The parameter list must mirror the fourteen parameters of
            // ApplicationDetails in order, followed by the Int mask and the marker type.
            val localConstructor = constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                LeaseApplicationReject::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter, and mask1 tells the constructor which
            // arguments to replace with their defaults.
            localConstructor.newInstance(
                rejectionReason,
                applicationType,
                applicationStatus
                    ?: throw Util.missingProperty("applicationStatus", "applicationStatus", reader),
                creationDate,
                applicationNumber,
                applicationId,
                initiatorName,
                initiatorNameAr,
                canCancel,
                isInitiator,
                progressStatus,
                paidStatus,
                secondPartyApprovalRequired,
                happinessMeter,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under the same JSON names that fromJson reads, so the output reads
     * back with the same mapping. Null properties go through the nullable delegates, and whether
     * their keys appear depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rejectionReason")
        nullableLeaseApplicationRejectAdapter.toJson(writer, value.rejectionReason)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("applicationStatus")
        stringAdapter.toJson(writer, value.applicationStatus)
        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.name("secondPartyApprovalRequired")
        nullableBooleanAdapter.toJson(writer, value.secondPartyApprovalRequired)
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetails)".trimIndent()
}
