/*
 * Converts ApplicationDetails to and from JSON with Moshi, reading each key through a delegate
 * adapter that is resolved once when this adapter is built. fromJson matches each key by its
 * position in the options table and keeps its value in a local. It then builds the object through
 * the plain constructor, or, when happinessMeter was absent, through the reflective synthetic
 * constructor that applies the Kotlin default. The options order, the when branch numbers and the
 * bit positions in mask must stay aligned with the data class parameter order. toJson writes the
 * same wire names back, so propertyId travels as plotID and isInitiator as initiator in both
 * directions.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Keeps no per-call state; the cached constructor is the only field written after construction.
 */
class ApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {

    /**
     * selectName returns the index of the matching string, so entry n here must correspond to
     * branch n in fromJson. Inserting or reordering a name shifts every later branch. Two wire
     * names differ from the property names: plotID fills propertyId and initiator fills
     * isInitiator.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "plotID",
        "applicationNumber",
        "applicationType",
        "registrationDate",
        "applicationStatus",
        "canCancel",
        "initiator",
        "initiatorName",
        "initiatorNameAr",
        "initiatorUserId",
        "progressStatus",
        "rejectionReason",
        "paymentDone",
        "happinessMeter",
        "initiatorEidOrUnified",
        "initiatorMobileNo",
        "initiatorEmail",
        "mediatorNameEn",
        "mediatorNameAr",
        "flowType",
        "displayConditionBasedSection"
    )

    /**
     * Delegate adapters are looked up when this adapter is constructed, so a Moshi instance that
     * cannot supply one fails here rather than on the first parse. The last argument names the
     * property in lookup error messages.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "applicationId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "applicationNumber")
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "registrationDate")
    /**
     * javaObjectType asks for the boxed Boolean, matching the nullable properties. One instance
     * serves every Boolean? key.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canCancel")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "initiatorUserId")
    private val nullableRejectionReasonAdapter =
        moshi.adapter<RejectionReason?>(RejectionReason::class.java, emptySet(), "rejectionReason")

    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    /**
     * Reads one JSON object, so the reader must be positioned at its opening brace. Keys may
     * arrive in any order, unknown keys are skipped, and a repeated key overwrites the earlier
     * value.
     */
    @Suppress("CHECK_NULL_TYPE")
    override fun fromJson(reader: JsonReader): ApplicationDetails {
        return reader.run {
            beginObject()

            // Even the non-null ids start as nullable locals so that a key that never appeared can
            // be detected after the loop.
            var applicationId: Long? = null
            var propertyId: Long? = null
            var applicationNumber: String? = null
            var applicationType: String? = null
            var registrationDate: Date? = null
            var applicationStatus: String? = null
            var canCancel: Boolean? = null
            var initiator: Boolean? = null
            var initiatorName: String? = null
            var initiatorNameAr: String? = null
            var initiatorUserId: Long? = null
            var progressStatus: String? = null
            var rejectionReason: RejectionReason? = null
            var paymentDone: Boolean? = null
            var happinessMeter: Boolean? = null
            var initiatorEidOrUnified: String? = null
            var initiatorMobileNo: String? = null
            var initiatorEmail: String? = null
            var mediatorNameEn: String? = null
            var mediatorNameAr: String? = null
            var flowType: String? = null
            var displayConditionBasedSection: Boolean? = null

            // Bit n set means parameter n (applicationId is 0) takes its Kotlin default, and -1
            // starts with every bit set. Only bit 14, 0x4000 for happinessMeter, is ever cleared.
            var mask = -1

            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit JSON null for applicationId is rejected here with
                    // unexpectedNull. A missing key is caught only when the object is built.
                    0 -> applicationId = longAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("applicationId", "applicationId", this)

                    // Error reports carry both the property name and the wire key plotID.
                    1 -> propertyId = longAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("propertyId", "plotID", this)

                    // Nullable fields accept JSON null and simply store null, the same as an
                    // absent key.
                    2 -> applicationNumber = nullableStringAdapter.fromJson(this)

                    3 -> applicationType = nullableStringAdapter.fromJson(this)

                    4 -> registrationDate = nullableDateAdapter.fromJson(this)

                    5 -> applicationStatus = nullableStringAdapter.fromJson(this)

                    6 -> canCancel = nullableBooleanAdapter.fromJson(this)

                    7 -> initiator = nullableBooleanAdapter.fromJson(this)

                    8 -> initiatorName = nullableStringAdapter.fromJson(this)

                    9 -> initiatorNameAr = nullableStringAdapter.fromJson(this)

                    10 -> initiatorUserId = nullableLongAdapter.fromJson(this)

                    11 -> progressStatus = nullableStringAdapter.fromJson(this)

                    12 -> rejectionReason = nullableRejectionReasonAdapter.fromJson(this)

                    13 -> paymentDone = nullableBooleanAdapter.fromJson(this)

                    14 -> {
                        happinessMeter = nullableBooleanAdapter.fromJson(this)
                        // The bit is cleared whenever the key is present, even with a JSON null.
                        // So {"happinessMeter": null} yields null rather than the default false.
                        // Worked: -1 and 0x4000.inv() gives 0xFFFFBFFF, the value tested after the
                        // loop.
                        mask = mask and 0x4000.inv()
                    }

                    15 -> initiatorEidOrUnified = nullableStringAdapter.fromJson(this)

                    16 -> initiatorMobileNo = nullableStringAdapter.fromJson(this)

                    17 -> initiatorEmail = nullableStringAdapter.fromJson(this)

                    18 -> mediatorNameEn = nullableStringAdapter.fromJson(this)

                    19 -> mediatorNameAr = nullableStringAdapter.fromJson(this)

                    20 -> flowType = nullableStringAdapter.fromJson(this)

                    21 -> displayConditionBasedSection = nullableBooleanAdapter.fromJson(this)

                    -1 -> {
                        // selectName returned -1 without consuming the name, so both the name and
                        // its whole value, including any nested object or array, are skipped to
                        // keep the reader aligned on the next key.
                        skipName()
                        skipValue()
                    }
                }
            }

            // Consumes the closing brace. The mask test comes after the loop because only then has
            // every key been seen.
            endObject()

            // Only the happinessMeter bit cleared: every defaulted field was read, so the plain constructor is used
            if (mask == 0xFFFFBFFF.toInt()) {
                // Reached only when happinessMeter was present, so its value is passed as read,
                // possibly null. The two missingProperty checks throw if applicationId or plotID
                // never appeared.
                ApplicationDetails(
                    applicationId = applicationId
                        ?: throw Util.missingProperty("applicationId", "applicationId", this),
                    propertyId = propertyId
                        ?: throw Util.missingProperty("propertyId", "plotID", this),
                    applicationNumber = applicationNumber,
                    applicationType = applicationType,
                    registrationDate = registrationDate,
                    applicationStatus = applicationStatus,
                    canCancel = canCancel,
                    isInitiator = initiator,
                    initiatorName = initiatorName,
                    initiatorNameAr = initiatorNameAr,
                    initiatorUserId = initiatorUserId,
                    progressStatus = progressStatus,
                    rejectionReason = rejectionReason,
                    paymentDone = paymentDone,
                    happinessMeter = happinessMeter,
                    initiatorEidOrUnified = initiatorEidOrUnified,
                    initiatorMobileNo = initiatorMobileNo,
                    initiatorEmail = initiatorEmail,
                    mediatorNameEn = mediatorNameEn,
                    mediatorNameAr = mediatorNameAr,
                    flowType = flowType,
                    displayConditionBasedSection = displayConditionBasedSection
                )
            } else {
                // The parameter list must match the data class exactly: twenty-two fields, then the
                // Int mask, then the marker. Otherwise getDeclaredConstructor throws
                // NoSuchMethodException.
                val localConstructor = constructorRef ?: ApplicationDetails::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    RejectionReason::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

                // Arguments follow the parameter order, then mask, then null for the marker.
                // Because bit 14 is still set, the null passed for happinessMeter is ignored and
                // false is used. The other set bits belong to parameters without defaults, so
                // their given values stand. Example: {"applicationId":1,"plotID":2} keeps mask at
                // -1 and yields happinessMeter false with every other nullable field null.
                val instance = localConstructor.newInstance(
                    applicationId
                        ?: throw Util.missingProperty("applicationId", "applicationId", this),
                    propertyId
                        ?: throw Util.missingProperty("propertyId", "plotID", this),
                    applicationNumber,
                    applicationType,
                    registrationDate,
                    applicationStatus,
                    canCancel,
                    initiator,
                    initiatorName,
                    initiatorNameAr,
                    initiatorUserId,
                    progressStatus,
                    rejectionReason,
                    paymentDone,
                    happinessMeter,
                    initiatorEidOrUnified,
                    initiatorMobileNo,
                    initiatorEmail,
                    mediatorNameEn,
                    mediatorNameAr,
                    flowType,
                    displayConditionBasedSection,
                    mask,
                    null
                )

                instance
            }
        }
    }

    /**
     * Writes every property in data class order, under the same wire names that fromJson reads.
     * Whether a null property appears as key: null or is dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        // A null value is refused. Wrapping the adapter with nullSafe() makes it write JSON null
        // instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()

            name("applicationId")
            longAdapter.toJson(writer, value.applicationId)

            // propertyId goes out as plotID, the key fromJson expects, so the output can be read
            // back.
            name("plotID")
            longAdapter.toJson(writer, value.propertyId)

            name("applicationNumber")
            nullableStringAdapter.toJson(writer, value.applicationNumber)

            name("applicationType")
            nullableStringAdapter.toJson(writer, value.applicationType)

            name("registrationDate")
            nullableDateAdapter.toJson(writer, value.registrationDate)

            name("applicationStatus")
            nullableStringAdapter.toJson(writer, value.applicationStatus)

            name("canCancel")
            nullableBooleanAdapter.toJson(writer, value.canCancel)

            // isInitiator is written under initiator, matching branch 7 of fromJson.
            name("initiator")
            nullableBooleanAdapter.toJson(writer, value.isInitiator)

            name("initiatorName")
            nullableStringAdapter.toJson(writer, value.initiatorName)

            name("initiatorNameAr")
            nullableStringAdapter.toJson(writer, value.initiatorNameAr)

            name("initiatorUserId")
            nullableLongAdapter.toJson(writer, value.initiatorUserId)

            name("progressStatus")
            nullableStringAdapter.toJson(writer, value.progressStatus)

            name("rejectionReason")
            nullableRejectionReasonAdapter.toJson(writer, value.rejectionReason)

            name("paymentDone")
            nullableBooleanAdapter.toJson(writer, value.paymentDone)

            name("happinessMeter")
            // When happinessMeter is null and the writer drops nulls, the key is omitted. Reading
            // that output back then takes the defaults path and yields false instead of null.
            nullableBooleanAdapter.toJson(writer, value.happinessMeter)

            name("initiatorEidOrUnified")
            nullableStringAdapter.toJson(writer, value.initiatorEidOrUnified)

            name("initiatorMobileNo")
            nullableStringAdapter.toJson(writer, value.initiatorMobileNo)

            name("initiatorEmail")
            nullableStringAdapter.toJson(writer, value.initiatorEmail)

            name("mediatorNameEn")
            nullableStringAdapter.toJson(writer, value.mediatorNameEn)

            name("mediatorNameAr")
            nullableStringAdapter.toJson(writer, value.mediatorNameAr)

            name("flowType")
            nullableStringAdapter.toJson(writer, value.flowType)

            name("displayConditionBasedSection")
            nullableBooleanAdapter.toJson(writer, value.displayConditionBasedSection)

            endObject()
        }
    }

    /**
     * Names this adapter when it is printed; it has no effect on reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ApplicationDetails)"
}
