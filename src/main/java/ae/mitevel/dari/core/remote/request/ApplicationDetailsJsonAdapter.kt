/*
 * Converts ApplicationDetails to and from JSON. fromJson reads each known key into a local
 * variable and skips unknown keys. A bitmask records which of the two parameters with defaults
 * actually appeared in the input. If both appeared, the adapter calls the constructor directly.
 * Otherwise it uses reflection to reach Kotlin's default-arguments constructor, so the missing
 * ones take their declared defaults. The JSON key "initiator" maps to the property isInitiator in
 * both directions, and toJson writes all eleven keys, nulls included.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApplicationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDetails>() {
    /**
     * Position i in this list is branch i of fromJson's when. Index 0 (applicationStatus) and
     * index 10 (modificationApprovalRequired) line up with bits 0 and 10 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationStatus", "applicationId", "applicationNumber", "canCancel",
        "initiator", "initiatorName", "initiatorNameAr", "initiatorUserId",
        "progressStatus", "rejectionReason", "modificationApprovalRequired",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "applicationStatus")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")
    private val nullableAddEmployeeRejectionAdapter: JsonAdapter<AddEmployeeRejection?> = moshi.adapter(AddEmployeeRejection::class.java, emptySet(), "rejectionReason")

    /**
     * The reflective constructor is looked up once and cached. Volatile makes the cached value
     * visible across threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    override fun fromJson(reader: JsonReader): ApplicationDetails? {
        // The mask starts with all bits set. Reading a defaulted parameter clears its bit, so any
        // bit still set means that parameter takes its default.
        var mask = -1
        var applicationStatus: String? = null
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var canCancel: Boolean? = null
        var initiator: Boolean? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorUserId: Long? = null
        var progressStatus: String? = null
        var rejectionReason: AddEmployeeRejection? = null
        var modificationApprovalRequired: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Bit 0 (value 1) is cleared even when the JSON value is null, so an explicit
                    // null is passed through instead of the default.
                    applicationStatus = nullableStringAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                }

                1 -> {
                    // Parameters without defaults leave the mask unchanged; a missing key simply
                    // passes null.
                    applicationId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)
                }

                8 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    rejectionReason = nullableAddEmployeeRejectionAdapter.fromJson(reader)
                }

                10 -> {
                    // 0x400 is bit 10, matching modificationApprovalRequired's position as the
                    // eleventh constructor parameter.
                    modificationApprovalRequired = nullableBooleanAdapter.fromJson(reader).also { mask = mask and 0x400.inv() }
                }

                -1 -> {
                    // Unknown keys are skipped together with their entire value, so the reader
                    // stays on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1026 equals -1 - 1 - 1024, which is all bits set except bits 0 and 10, meaning both
        // defaulted keys were present. For example, JSON without modificationApprovalRequired
        // leaves the mask at -2, which takes the reflective branch.
        return if (mask == -1026) {
            ApplicationDetails(
                applicationStatus = applicationStatus,
                applicationId = applicationId,
                applicationNumber = applicationNumber,
                canCancel = canCancel,
                isInitiator = initiator,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                initiatorUserId = initiatorUserId,
                progressStatus = progressStatus,
                rejectionReason = rejectionReason,
                modificationApprovalRequired = modificationApprovalRequired,
            )
        } else {
            // The parameter types are the eleven property types in declaration order, then the Int
            // mask and the marker class. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val constructor = constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java,
                AddEmployeeRejection::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The constructor uses the mask to substitute defaults for every set bit. The trailing
            // null fills the marker slot.
            constructor.newInstance(
                applicationStatus, applicationId, applicationNumber, canCancel, initiator,
                initiatorName, initiatorNameAr, initiatorUserId, progressStatus, rejectionReason,
                modificationApprovalRequired, mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        // isInitiator is written under the key "initiator", the same name fromJson reads at index
        // 4, so the value survives a round trip.
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.isInitiator)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("rejectionReason")
        nullableAddEmployeeRejectionAdapter.toJson(writer, value.rejectionReason)
        writer.name("modificationApprovalRequired")
        nullableBooleanAdapter.toJson(writer, value.modificationApprovalRequired)
        writer.endObject()
    }

    /**
     * The capacity of 40 only presizes the builder for this label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ApplicationDetails")
        append(')')
    }
}
