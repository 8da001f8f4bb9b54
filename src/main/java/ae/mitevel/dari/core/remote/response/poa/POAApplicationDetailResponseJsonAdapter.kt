/*
 * Converts POAApplicationDetailResponse to and from JSON with Moshi, handing each property to a
 * per-type adapter built once in the constructor. fromJson streams the object's names, matches
 * each against options by index, and records in a bit mask which of the three defaulted properties
 * appeared. If all three appeared, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection and caches it in constructorRef. toJson
 * writes every property back under the same names in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class POAApplicationDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAApplicationDetailResponse>() {
    /**
     * Position in this list is the number selectName returns, so the when branches in fromJson
     * depend on this order; adding or reordering a name means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("applicationId",
        "applicationType", "applicationStatusEn", "applicationStatusAr",
        "applicationAdminStatus", "auditorId", "auditorNameAr", "auditorNameEn",
        "initiatorUserId", "initiatorName", "initiatorNameAr", "rejectionReason",
        "applicationStatus", "canCancel", "creationDate", "applicationNumber",
        "progressStatus", "happinessMeter", "initiator")

    /**
     * One adapter serves all three Long? properties, not just the one named here.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "applicationId")

    /**
     * Non-null String adapter used only for applicationType; a JSON null read through it is
     * rejected in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "applicationType")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationStatusEn")

    val nullablePOARejectReasonResponseAdapter:
            JsonAdapter<POARejectReasonResponse?> =
        moshi.adapter(POARejectReasonResponse::class.java, emptySet(), "rejectionReason")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "creationDate")

    @Volatile
    var constructorRef: Constructor<POAApplicationDetailResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): POAApplicationDetailResponse {
        var applicationId: Long? = null
        var applicationType: String? = null
        var applicationStatusEn: String? = null
        var applicationStatusAr: String? = null
        var applicationAdminStatus: String? = null
        var auditorId: Long? = null
        var auditorNameAr: String? = null
        var auditorNameEn: String? = null
        var initiatorUserId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var rejectionReason: POARejectReasonResponse? = null
        var applicationStatus: String? = null
        var canCancel: Boolean? = null
        var creationDate: Date? = null
        var applicationNumber: String? = null
        var progressStatus: String? = null
        var happinessMeter: Boolean? = null
        var initiator: Boolean? = null
        // Starts with every bit set, meaning "use the default". Bits 12, 17 and 18, the
        // constructor positions of applicationStatus, happinessMeter and initiator, are cleared
        // when those names are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and its value is skipped, so extra JSON fields are ignored
            // rather than failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                // An explicit null here throws at once; a missing name is caught later by
                // missingProperty when the object is built.
                1 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType",
                        reader)

                2 -> applicationStatusEn = nullableStringAdapter.fromJson(reader)
                3 -> applicationStatusAr = nullableStringAdapter.fromJson(reader)
                4 -> applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                5 -> auditorId = nullableLongAdapter.fromJson(reader)
                6 -> auditorNameAr = nullableStringAdapter.fromJson(reader)
                7 -> auditorNameEn = nullableStringAdapter.fromJson(reader)
                8 -> initiatorUserId = nullableLongAdapter.fromJson(reader)
                9 -> initiatorName = nullableStringAdapter.fromJson(reader)
                10 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                11 -> rejectionReason = nullablePOARejectReasonResponseAdapter.fromJson(reader)
                12 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    // 0xffffefff clears bit 12 (0x1000), this parameter's position in the
                    // constructor.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                14 -> creationDate = nullableDateAdapter.fromJson(reader)
                15 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                16 -> progressStatus = nullableStringAdapter.fromJson(reader)
                17 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffdffff clears bit 17 (0x20000) whatever the value, so an explicit JSON
                    // null is kept as null instead of becoming the default false.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffbffff clears bit 18 (0x40000), the position of initiator.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff9efff is -1 with bits 12, 17 and 18 cleared, meaning all three defaulted names were
        // present, so the ordinary constructor is used and reflection is avoided. For example,
        // JSON without initiator leaves mask0 at 0xfffdefff, so control falls through to the
        // reflective path and initiator becomes false.
        if (mask0 == 0xfff9efff.toInt()) {
            // All parameters with defaults are provided, we're good to go.
            return POAApplicationDetailResponse(applicationId,
                applicationType ?: throw Util.missingProperty("applicationType",
                    "applicationType", reader), applicationStatusEn, applicationStatusAr,
                applicationAdminStatus, auditorId, auditorNameAr, auditorNameEn, initiatorUserId,
                initiatorName, initiatorNameAr, rejectionReason, applicationStatus, canCancel,
                creationDate, applicationNumber, progressStatus, happinessMeter, initiator)
        }
        // The parameter list mirrors the synthetic constructor Kotlin emits for defaults: the 19
        // properties as boxed Java types, then an int mask and the marker type. It must change
        // whenever the data class's parameters change.
        @Suppress("LocalVariableName")
        val localConstructor: Constructor<POAApplicationDetailResponse> =
            this.constructorRef ?: POAApplicationDetailResponse::class.java.getDeclaredConstructor(
                java.lang.Long::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, java.lang.Long::class.java,
                String::class.java, String::class.java, java.lang.Long::class.java,
                String::class.java, String::class.java, POARejectReasonResponse::class.java,
                String::class.java, java.lang.Boolean::class.java, Date::class.java,
                String::class.java, String::class.java, java.lang.Boolean::class.java,
                java.lang.Boolean::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Set bits in mask0 tell the synthetic constructor which arguments to replace with their
        // declared defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(applicationId,
            applicationType ?: throw Util.missingProperty("applicationType", 
                "applicationType", reader), applicationStatusEn, applicationStatusAr,
            applicationAdminStatus, auditorId, auditorNameAr, auditorNameEn, initiatorUserId,
            initiatorName, initiatorNameAr, rejectionReason, applicationStatus, canCancel,
            creationDate, applicationNumber, progressStatus, happinessMeter, initiator, mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: POAApplicationDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including null ones; whether nulls actually appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)

        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)

        writer.name("applicationStatusEn")
        nullableStringAdapter.toJson(writer, value_.applicationStatusEn)

        writer.name("applicationStatusAr")
        nullableStringAdapter.toJson(writer, value_.applicationStatusAr)

        writer.name("applicationAdminStatus")
        nullableStringAdapter.toJson(writer, value_.applicationAdminStatus)

        writer.name("auditorId")
        nullableLongAdapter.toJson(writer, value_.auditorId)

        writer.name("auditorNameAr")
        nullableStringAdapter.toJson(writer, value_.auditorNameAr)

        writer.name("auditorNameEn")
        nullableStringAdapter.toJson(writer, value_.auditorNameEn)

        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value_.initiatorUserId)

        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value_.initiatorName)

        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value_.initiatorNameAr)

        writer.name("rejectionReason")
        nullablePOARejectReasonResponseAdapter.toJson(writer, value_.rejectionReason)

        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value_.applicationStatus)

        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value_.canCancel)

        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value_.creationDate)

        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value_.applicationNumber)

        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value_.progressStatus)

        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value_.happinessMeter)

        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value_.initiator)

        writer.endObject()
    }

    /**
     * The fixed text is 21 + 28 + 1 = 50 characters, so a capacity of 50 means the builder never
     * grows.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("POAApplicationDetailResponse").append(')')
    }
}
