/*
 * Converts ApplicationDetails to and from JSON with Moshi. fromJson reads keys in any order by
 * matching names against the options table and hands each value to a per-type adapter. It then
 * builds the object through the primary constructor when all three defaulted fields were present.
 * Otherwise it uses Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all fifteen properties in table order.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {

    /**
     * Names are matched by position: the index selectName returns must equal the when branch that
     * stores that field, so reordering or inserting a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "applicationNumber", "applicationStatus",
        "plotID", "canCancel", "initiatorName", "initiatorNameAr",
        "initiatorUserId", "progressStatus", "registrationDate",
        "rejectionReason", "workflowID", "paymentDone", "happinessMeter","initiator"
    )

    /**
     * Each adapter is looked up once when this adapter is built and reused for every field of its
     * type; for example, nullableStringAdapter serves all five String? fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "applicationNumber")
    /**
     * javaObjectType requests the boxed type, so a JSON null can be read as null rather than as a
     * primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "plotID")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "registrationDate")
    private val nullableRejectReasonAdapter: JsonAdapter<RejectReason?> = moshi.adapter(RejectReason::class.java, emptySet(), "rejectionReason")

    /**
     * Each local starts null, so an absent key and an explicit null look the same for most fields;
     * only the three defaulted fields also record their presence in bitmask.
     */
    override fun fromJson(reader: JsonReader): ApplicationDetails {
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var applicationStatus: String? = null
        var plotID: Long? = null
        var canCancel: Boolean? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorUserId: Long? = null
        var progressStatus: String? = null
        var registrationDate: Date? = null
        var rejectionReason: RejectReason? = null
        var workflowID: Long? = null
        var paymentDone: Boolean? = null
        var happinessMeter: Boolean? = null
        var initiator: Boolean? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var bitmask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next name, or -1 when the name is not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null applicationId fails here with unexpectedNull; an absent one
                // is only caught after the loop, as missingProperty.
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                2 -> applicationStatus = nullableStringAdapter.fromJson(reader)
                3 -> plotID = nullableLongAdapter.fromJson(reader)
                4 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                5 -> initiatorName = nullableStringAdapter.fromJson(reader)
                6 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                7 -> initiatorUserId = nullableLongAdapter.fromJson(reader)
                8 -> progressStatus = nullableStringAdapter.fromJson(reader)
                9 -> registrationDate = nullableDateAdapter.fromJson(reader)
                10 -> rejectionReason = nullableRejectReasonAdapter.fromJson(reader)
                11 -> workflowID = nullableLongAdapter.fromJson(reader)
                12 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 12 makes the constructor use the value just read, even if it is
                    // null, instead of the default true; for example, "paymentDone": null yields
                    // null, not true.
                    bitmask = bitmask and 0x1000.inv()
                }
                13 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    bitmask = bitmask and 0x2000.inv()
                }
                14 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                    bitmask = bitmask and 0x4000.inv()
                }
            }
        }
        reader.endObject()

        // -0x7001 is -1 with bits 12 to 14 cleared, so this branch runs only when paymentDone,
        // happinessMeter and initiator all appeared. For example, JSON with only paymentDone
        // leaves -0x1001, which takes the reflective path, and the other two fields get their
        // default false.
        return if (bitmask == -0x7001) {
            ApplicationDetails(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                applicationNumber = applicationNumber,
                applicationStatus = applicationStatus,
                plotID = plotID,
                canCancel = canCancel,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                initiatorUserId = initiatorUserId,
                progressStatus = progressStatus,
                registrationDate = registrationDate,
                rejectionReason = rejectionReason,
                workflowID = workflowID,
                paymentDone = paymentDone,
                happinessMeter = happinessMeter,
                initiator = initiator
            )
        } else {
            // This parameter list must match the default-argument constructor exactly: the fifteen
            // property types (primitive long first), then the Int mask, then the marker type.
            // Adding or retyping a property in ApplicationDetails without updating this list makes
            // getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Long::class.java,
                java.lang.Boolean::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Long::class.java,
                java.lang.String::class.java,
                Date::class.java,
                RejectReason::class.java,
                java.lang.Long::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Set bits in the mask select defaults for the matching parameters; the trailing null
            // fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                applicationNumber,
                applicationStatus,
                plotID,
                canCancel,
                initiatorName,
                initiatorNameAr,
                initiatorUserId,
                progressStatus,
                registrationDate,
                rejectionReason,
                workflowID,
                paymentDone,
                happinessMeter,
                initiator,
                bitmask,
                null
            )
        }
    }

    /**
     * Passes every property, null ones too, to its adapter in options order; a null value itself
     * is rejected, so callers that need null support must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("plotID")
        nullableLongAdapter.toJson(writer, value.plotID)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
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

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetails)"

    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null
}
