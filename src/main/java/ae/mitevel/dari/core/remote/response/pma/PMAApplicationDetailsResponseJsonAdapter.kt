/*
 * Reads and writes a PMAApplicationDetailsResponse as a JSON object with sixteen optional keys.
 * Five adapters are looked up once from the supplied Moshi instance, and each is shared by every
 * field of its type. fromJson collects each recognised key into a local, starting from the same
 * defaults the data class uses, and builds the object once the closing brace is consumed; toJson
 * writes all sixteen keys in a fixed order. The property dmtApprovalRequired travels under the
 * JSON key adminApprovalRequired in both directions.
 */
package ae.mitevel.dari.core.remote.response.pma

import ae.mitevel.dari.core.remote.response.RejectionReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PMAApplicationDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMAApplicationDetailsResponse>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * follow the same order; index 12 is adminApprovalRequired, which feeds dmtApprovalRequired.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "applicationNumber",
            "applicationStatus",
            "canCancel",
            "initiator",
            "progressStatus",
            "paymentDone",
            "happinessMeter",
            "creationDate",
            "initiatorName",
            "initiatorNameAr",
            "rejectionReason",
            "adminApprovalRequired",
            "initiatorEid",
            "initiatorEmail",
            "initiatorMobile"
        )

    /**
     * The boxed Long type lets a JSON null come back as null rather than failing as a primitive
     * long would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "applicationNumber")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canCancel")

    /**
     * These lookups run in the constructor, so the Moshi instance must already supply adapters for
     * Date and RejectionReason, and how a date is parsed depends on that adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "creationDate")

    private val nullableRejectionReasonAdapter: JsonAdapter<RejectionReason?> =
        moshi.adapter<RejectionReason?>(RejectionReason::class.java, emptySet(), "rejectionReason")

    override fun fromJson(reader: JsonReader): PMAApplicationDetailsResponse {
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var applicationStatus: String? = null
        var canCancel: Boolean? = null
        var initiator: Boolean? = null
        var progressStatus: String? = null
        // These two start from the data class defaults, so an absent key gives paymentDone true
        // and happinessMeter false, while an explicit JSON null sets either one to null.
        var paymentDone: Boolean? = true
        var happinessMeter: Boolean? = false
        var creationDate: Date? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var rejectionReason: RejectionReason? = null
        var dmtApprovalRequired: Boolean? = null
        var initiatorEid: String? = null
        var initiatorEmail: String? = null
        var initiatorMobile: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and a repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                2 -> applicationStatus = nullableStringAdapter.fromJson(reader)
                3 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                4 -> initiator = nullableBooleanAdapter.fromJson(reader)
                5 -> progressStatus = nullableStringAdapter.fromJson(reader)
                6 -> paymentDone = nullableBooleanAdapter.fromJson(reader)
                7 -> happinessMeter = nullableBooleanAdapter.fromJson(reader)
                8 -> creationDate = nullableDateAdapter.fromJson(reader)
                9 -> initiatorName = nullableStringAdapter.fromJson(reader)
                10 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                11 -> rejectionReason = nullableRejectionReasonAdapter.fromJson(reader)
                12 -> dmtApprovalRequired = nullableBooleanAdapter.fromJson(reader)
                13 -> initiatorEid = nullableStringAdapter.fromJson(reader)
                14 -> initiatorEmail = nullableStringAdapter.fromJson(reader)
                15 -> initiatorMobile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it must be skipped
                    // before its value is skipped, whatever the value's type.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for the
        // caller.
        reader.endObject()
        return PMAApplicationDetailsResponse(
            applicationId = applicationId,
            applicationNumber = applicationNumber,
            applicationStatus = applicationStatus,
            canCancel = canCancel,
            initiator = initiator,
            progressStatus = progressStatus,
            paymentDone = paymentDone,
            happinessMeter = happinessMeter,
            creationDate = creationDate,
            initiatorName = initiatorName,
            initiatorNameAr = initiatorNameAr,
            rejectionReason = rejectionReason,
            dmtApprovalRequired = dmtApprovalRequired,
            initiatorEid = initiatorEid,
            initiatorEmail = initiatorEmail,
            initiatorMobile = initiatorMobile
        )
    }

    override fun toJson(writer: JsonWriter, value: PMAApplicationDetailsResponse?) {
        // A null value is rejected here rather than written as JSON null; callers that need a null
        // written wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether the name then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("rejectionReason")
        nullableRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        // The JSON key differs from the property name and matches the name read at index 12.
        writer.name("adminApprovalRequired")
        nullableBooleanAdapter.toJson(writer, value.dmtApprovalRequired)
        writer.name("initiatorEid")
        nullableStringAdapter.toJson(writer, value.initiatorEid)
        writer.name("initiatorEmail")
        nullableStringAdapter.toJson(writer, value.initiatorEmail)
        writer.name("initiatorMobile")
        nullableStringAdapter.toJson(writer, value.initiatorMobile)
        writer.endObject()
    }

    /**
     * Gives a readable label for this adapter, for example in debug output; conversion does not
     * use it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PMAApplicationDetailsResponse)"
    }
}
