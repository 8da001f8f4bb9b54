/*
 * Converts ApplicationDetails to and from a JSON object with thirty named members, each read and
 * written through a shared per-type delegate adapter obtained from Moshi when the adapter is
 * built. Reading walks the object once, matches each name against the options table by index,
 * stores the value in a local and clears that member's bit in a mask; unknown names are skipped.
 * When the object closes, the mask decides between the plain constructor and a reflective defaults
 * constructor that fills in members the JSON left out. Writing emits all thirty names in the same
 * fixed order as the options table.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance must already supply adapters for Long, String, Date, Boolean and
 * DRCRejectionReason, because the field initializers look them all up here; a missing adapter
 * makes construction fail rather than the first parse.
 */
class ApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {
    /**
     * Position in this list is the index that selectName returns, and both the branches in
     * fromJson and the mask bits are keyed to it, so adding, removing or reordering a name means
     * changing all three together. Example: "plotID" sits at index 4, so it lands in branch 4 and
     * clears bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "applicationNumber",
        "applicationType",
        "workflowID",
        "plotID",
        "registrationDate",
        "highPriority",
        "applicationStatusID",
        "applicationStatusEn",
        "applicationStatusAr",
        "applicationAdminStatus",
        "initiatorUserId",
        "initiatorName",
        "initiatorNameAr",
        "mediatorId",
        "mediatorNameEn",
        "mediatorNameAr",
        "dispatcherId",
        "dispatcherNameEn",
        "dispatcherNameAr",
        "rejectionReason",
        "creationDate",
        "applicationStatus",
        "progressStatus",
        "initiator",
        "canCancel",
        "submittedDate",
        "paymentDone",
        "secondPartyApprovalRequired",
        "happinessMeter",
    )

    /**
     * One adapter serves all five Long members (applicationId, plotID, initiatorUserId,
     * mediatorId, dispatcherId); the boxed Java type lets a member hold null, and the trailing
     * name only labels the error Moshi raises if the lookup fails.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "applicationId"
    )

    /**
     * Shared by every String member; like the other delegates it is looked up once per adapter
     * instance, not once per parse.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "applicationNumber"
    )

    /**
     * Shared by registrationDate, creationDate and submittedDate, so all three dates are read and
     * written in whatever Date format the supplied Moshi instance is set up with.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "registrationDate"
    )

    /**
     * Delegate for the nested rejectionReason value; its JSON shape is decided entirely by the
     * adapter Moshi returns for DRCRejectionReason.
     */
    private val nullableDRCRejectionReasonAdapter: JsonAdapter<DRCRejectionReason?> =
        moshi.adapter(
            DRCRejectionReason::class.java, emptySet(),
            "rejectionReason"
        )
    /**
     * Shared by the five Boolean members from initiator through happinessMeter; the boxed type
     * lets each of them be null as well as true or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "initiator")

    /**
     * Holds the reflective defaults constructor once the first parse with a missing member has
     * looked it up. Volatile makes the stored reference visible to other threads; if two threads
     * race on the first lookup, each finds the same constructor, so the race only repeats the
     * search.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null
    /**
     * Expects the reader to be at a JSON object; a JSON null or any other token makes beginObject
     * throw, since this adapter does not handle null by itself. Each local stays null both when
     * its name is absent and when the JSON gives null, and only the mask tells those two cases
     * apart.
     */
    override fun fromJson(reader: JsonReader): ApplicationDetails {
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var applicationType: String? = null
        var workflowID: String? = null
        var plotID: Long? = null
        var registrationDate: Date? = null
        var highPriority: String? = null
        var applicationStatusID: String? = null
        var applicationStatusEn: String? = null
        var applicationStatusAr: String? = null
        var applicationAdminStatus: String? = null
        var initiatorUserId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var mediatorId: Long? = null
        var mediatorNameEn: String? = null
        var mediatorNameAr: String? = null
        var dispatcherId: Long? = null
        var dispatcherNameEn: String? = null
        var dispatcherNameAr: String? = null
        var rejectionReason: DRCRejectionReason? = null
        var creationDate: Date? = null
        var applicationStatus: String? = null
        var progressStatus: String? = null
        var initiator: Boolean? = null
        var canCancel: Boolean? = null
        var submittedDate: Date? = null
        var paymentDone: Boolean? = null
        var secondPartyApprovalRequired: Boolean? = null
        var happinessMeter: Boolean? = null
        // Starts with all 32 bits set; each member read clears one of the low 30 bits, while bits
        // 30 and 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice: the later value overwrites the earlier one
            // and its bit is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown members of any shape are ignored rather than rejected.
                    reader.skipValue()
                }

                0 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)

                    // Clearing the bit records that the name was present even if its value was
                    // null, so an explicit null reaches the constructor instead of being replaced
                    // by the default.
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
                    workflowID = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    plotID = nullableLongAdapter.fromJson(reader)

                    // Bit positions follow the option index: index 4 clears 1 shl 4, which is
                    // 0x10.
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    registrationDate = nullableDateAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    highPriority = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    applicationStatusID = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    applicationStatusEn = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    applicationStatusAr = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    applicationAdminStatus = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    mediatorId = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    mediatorNameEn = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    mediatorNameAr = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    dispatcherId = nullableLongAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    dispatcherNameEn = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    dispatcherNameAr = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    rejectionReason = nullableDRCRejectionReasonAdapter.fromJson(reader)

                    // Index 20 clears bit 0x100000; a rejectionReason given as null still counts
                    // as present.
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    creationDate = nullableDateAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    submittedDate = nullableDateAdapter.fromJson(reader)

                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x08000000.inv()
                }

                28 -> {
                    secondPartyApprovalRequired = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)

                    // The last member, index 29, clears bit 0x20000000, the highest of the thirty
                    // bits in use.
                    mask0 = mask0 and 0x20000000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned just after this object when the
        // method returns.
        reader.endObject()
        // 0xc0000000 is the starting value with all thirty low bits cleared, meaning every member
        // appeared at least once, so the ordinary constructor can take every value directly.
        // Example: if only "happinessMeter" is missing, bit 0x20000000 stays set, mask0 equals
        // 0xe0000000 as an Int, and the reflective path is taken instead.
        return if (mask0 == 0xc0000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ApplicationDetails(
                applicationId = applicationId,
                applicationNumber = applicationNumber,
                applicationType = applicationType,
                workflowID = workflowID,
                plotID = plotID,
                registrationDate = registrationDate,
                highPriority = highPriority,
                applicationStatusID = applicationStatusID,
                applicationStatusEn = applicationStatusEn,
                applicationStatusAr = applicationStatusAr,
                applicationAdminStatus = applicationAdminStatus,
                initiatorUserId = initiatorUserId,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                mediatorId = mediatorId,
                mediatorNameEn = mediatorNameEn,
                mediatorNameAr = mediatorNameAr,
                dispatcherId = dispatcherId,
                dispatcherNameEn = dispatcherNameEn,
                dispatcherNameAr = dispatcherNameAr,
                rejectionReason = rejectionReason,
                creationDate = creationDate,
                applicationStatus = applicationStatus,
                progressStatus = progressStatus,
                initiator = initiator,
                canCancel = canCancel,
                submittedDate = submittedDate,
                paymentDone = paymentDone,
                secondPartyApprovalRequired = secondPartyApprovalRequired,
                happinessMeter = happinessMeter,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor that takes the mask and `DefaultConstructorMarker`
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ApplicationDetails::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    DRCRejectionReason::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Keeps the constructor so later parses with missing members skip the
                    // getDeclaredConstructor search.
                    constructorRef = it
                }
            // The mask goes in as the extra Int argument: a set bit makes the constructor use that
            // parameter's default and ignore the null passed here, a cleared bit uses the value as
            // given. Example: JSON holding only applicationId and plotID gives mask0 = -1 and
            // inv(0x01) and inv(0x10), so those two are taken and the other twenty-eight fall back
            // to defaults. The final null fills the marker parameter.
            localConstructor.newInstance(
                applicationId,
                applicationNumber,
                applicationType,
                workflowID,
                plotID,
                registrationDate,
                highPriority,
                applicationStatusID,
                applicationStatusEn,
                applicationStatusAr,
                applicationAdminStatus,
                initiatorUserId,
                initiatorName,
                initiatorNameAr,
                mediatorId,
                mediatorNameEn,
                mediatorNameAr,
                dispatcherId,
                dispatcherNameEn,
                dispatcherNameAr,
                rejectionReason,
                creationDate,
                applicationStatus,
                progressStatus,
                initiator,
                canCancel,
                submittedDate,
                paymentDone,
                secondPartyApprovalRequired,
                happinessMeter,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every member in options order, null ones included; each value, null or not, goes
     * through its delegate adapter, so how a null member appears in the output is left to that
     * delegate and the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ApplicationDetails?
    ) {
        // Members may be null but the object itself may not; wrapping this adapter with nullSafe
        // writes a JSON null before this check is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written as literals that must match the options table, or a written object
        // would not read back into the same members.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(
            writer,
            value_.applicationId
        )
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationNumber
        )
        writer.name("applicationType")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationType
        )
        writer.name("workflowID")
        nullableStringAdapter.toJson(
            writer,
            value_.workflowID
        )
        writer.name("plotID")
        nullableLongAdapter.toJson(
            writer,
            value_.plotID
        )
        writer.name("registrationDate")
        nullableDateAdapter.toJson(
            writer,
            value_.registrationDate
        )
        writer.name("highPriority")
        nullableStringAdapter.toJson(
            writer,
            value_.highPriority
        )
        writer.name("applicationStatusID")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationStatusID
        )
        writer.name("applicationStatusEn")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationStatusEn
        )
        writer.name("applicationStatusAr")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationStatusAr
        )
        writer.name("applicationAdminStatus")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationAdminStatus
        )
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(
            writer,
            value_.initiatorUserId
        )
        writer.name("initiatorName")
        nullableStringAdapter.toJson(
            writer,
            value_.initiatorName
        )
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(
            writer,
            value_.initiatorNameAr
        )
        writer.name("mediatorId")
        nullableLongAdapter.toJson(
            writer,
            value_.mediatorId
        )
        writer.name("mediatorNameEn")
        nullableStringAdapter.toJson(
            writer,
            value_.mediatorNameEn
        )
        writer.name("mediatorNameAr")
        nullableStringAdapter.toJson(
            writer,
            value_.mediatorNameAr
        )
        writer.name("dispatcherId")
        nullableLongAdapter.toJson(
            writer,
            value_.dispatcherId
        )
        writer.name("dispatcherNameEn")
        nullableStringAdapter.toJson(
            writer,
            value_.dispatcherNameEn
        )
        writer.name("dispatcherNameAr")
        nullableStringAdapter.toJson(
            writer,
            value_.dispatcherNameAr
        )
        // The nested reason is written by its own delegate between this name and the next, so its
        // shape depends wholly on that adapter.
        writer.name("rejectionReason")
        nullableDRCRejectionReasonAdapter.toJson(
            writer,
            value_.rejectionReason
        )
        writer.name("creationDate")
        nullableDateAdapter.toJson(
            writer,
            value_.creationDate
        )
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(
            writer,
            value_.applicationStatus
        )
        writer.name("progressStatus")
        nullableStringAdapter.toJson(
            writer,
            value_.progressStatus
        )
        writer.name("initiator")
        nullableBooleanAdapter.toJson(
            writer,
            value_.initiator
        )
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(
            writer,
            value_.canCancel
        )
        // All three dates pass through the same Date delegate, so they share one output format.
        writer.name("submittedDate")
        nullableDateAdapter.toJson(
            writer,
            value_.submittedDate
        )
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(
            writer,
            value_.paymentDone
        )
        writer.name("secondPartyApprovalRequired")
        nullableBooleanAdapter.toJson(
            writer,
            value_.secondPartyApprovalRequired
        )
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(
            writer,
            value_.happinessMeter
        )
        // Closes the object opened above; every name written in between is a member of that single
        // object.
        writer.endObject()
    }

    /**
     * The returned text only identifies this adapter when it is printed and has no effect on
     * reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationDetails)"
    }
}
