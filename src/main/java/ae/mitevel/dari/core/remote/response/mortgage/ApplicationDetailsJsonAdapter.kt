/*
 * Converts ApplicationDetails to and from JSON objects with Moshi. The constructor resolves one
 * child adapter per field type from the given Moshi. fromJson streams the object's keys, matches
 * each against options by index and passes the value to the matching child adapter. toJson writes
 * every field back under the same keys in a fixed order. The only state kept between calls is the
 * cached defaults constructor, which is filled on the first decode that lacks happinessMeter and
 * reused after that.
 */
package ae.mitevel.dari.core.remote.response.mortgage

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
     * selectName returns positions in this list, so the when branches in fromJson depend on this
     * order; reordering keys here without updating them maps values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
        "plotID", "applicationNumber", "applicationStatus", "canCancel", "initiator",
        "initiatorName", "initiatorNameAr", "initiatorUserId", "progressStatus",
        "rejectionReason", "paymentDone", "registrationDate", "happinessMeter")

    /**
     * Uses the primitive long type and serves both applicationId and plotID.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationNumber")

    /**
     * Uses the boxed Boolean type, with one instance shared by canCancel, initiator, paymentDone
     * and happinessMeter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "initiatorUserId")

    private val nullableMortgageRejectionReasonAdapter:
            JsonAdapter<MortgageRejectionReason?> = moshi.adapter(MortgageRejectionReason::class.java,
        emptySet(), "rejectionReason")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "registrationDate")

    /**
     * Holds the defaults constructor, looked up by reflection only when first needed; volatile so
     * a value stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    /**
     * Every field starts as null, so after the loop null means the key was absent or, for nullable
     * fields, present with a null value.
     */
    override fun fromJson(reader: JsonReader): ApplicationDetails? {
        var applicationId: Long? = null
        var plotId: Long? = null
        var applicationNumber: String? = null
        var applicationStatus: String? = null
        var canCancel: Boolean? = null
        var isInitiator: Boolean? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorUserId: Long? = null
        var progressStatus: String? = null
        var rejectionReason: MortgageRejectionReason? = null
        var paymentDone: Boolean? = null
        var registrationDate: Date? = null
        var happinessMeter: Boolean? = null
        // Mask for the defaults constructor, where a set bit means use that parameter's default.
        // All bits start set; reading happinessMeter, parameter 13, clears bit 13 (0x2000), giving
        // 0xffffdfff. The other bits stay set, but they have no effect because only happinessMeter
        // has a default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        // An explicit JSON null for a required id fails here at once, while an
                        // absent key is caught after the loop as a missing property; messages give
                        // the Kotlin name, then the JSON name.
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }

                1 -> {
                    plotId = longAdapter.fromJson(reader)
                    if (plotId == null) {
                        throw Util.unexpectedNull("propertyId", "plotID", reader)
                    }
                }

                2 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    isInitiator = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)
                }

                9 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    rejectionReason = nullableMortgageRejectionReasonAdapter.fromJson(reader)
                }

                11 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)
                }

                12 -> {
                    registrationDate = nullableDateAdapter.fromJson(reader)
                }

                13 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    // Clears the bit even when the value read is null, so "happinessMeter": null
                    // yields null rather than the default false.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of 0xffffdfff means happinessMeter was present, so every argument is known and
        // the primary constructor is called directly, without reflection.
        return if (mask0 == 0xffffdfff.toInt()) {
            if (applicationId == null) {
                throw Util.missingProperty("applicationId", "applicationId", reader)
            } else {
                if (plotId == null) {
                    throw Util.missingProperty("propertyId", "plotID", reader)
                } else {
                    ApplicationDetails(
                        applicationId = applicationId,
                        propertyId = plotId,
                        applicationNumber = applicationNumber,
                        applicationStatus = applicationStatus,
                        canCancel = canCancel,
                        isInitiator = isInitiator,
                        initiatorName = initiatorName,
                        initiatorNameAr = initiatorNameAr,
                        initiatorUserId = initiatorUserId,
                        progressStatus = progressStatus,
                        rejectionReason = rejectionReason,
                        paymentDone = paymentDone,
                        registrationDate = registrationDate,
                        happinessMeter = happinessMeter
                    )
                }
            }
        } else {
            // Reached when happinessMeter was absent. The synthetic constructor takes the 14
            // properties (primitive long for the two ids, boxed types for nullable ones), then the
            // Int mask and a marker, and this list must match the data class exactly.
            val localConstructor: Constructor<ApplicationDetails> =
                this.constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    MortgageRejectionReason::class.java,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 still -1, bit 13 is set, so false replaces the null happinessMeter; the
            // trailing null fills the marker slot, and missing ids are rejected before the call.
            localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                plotId ?: throw Util.missingProperty("propertyId", "plotID", reader),
                applicationNumber,
                applicationStatus,
                canCancel,
                isInitiator,
                initiatorName,
                initiatorNameAr,
                initiatorUserId,
                progressStatus,
                rejectionReason,
                paymentDone,
                registrationDate,
                happinessMeter,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all 14 keys in the order of options, using the JSON names plotID and initiator; null
     * fields pass through the nullable adapters, so whether they appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        if (value == null) {
            // A null top-level value is rejected; a caller that wants null written must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("plotID")
        longAdapter.toJson(writer, value.propertyId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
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
        nullableMortgageRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.name("registrationDate")
        nullableDateAdapter.toJson(writer, value.registrationDate)
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.endObject()
    }

    /**
     * 40 is only the initial StringBuilder capacity; the result is
     * GeneratedJsonAdapter(ApplicationDetails).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ApplicationDetails")
        append(')')
    }
}
