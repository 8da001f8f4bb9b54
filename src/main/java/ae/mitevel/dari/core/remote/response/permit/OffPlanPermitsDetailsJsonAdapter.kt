/*
 * Converts OffPlanPermitsDetails objects to and from JSON objects with Moshi, property by
 * property, using a fixed table of 42 key names. Reading walks the object once and hands each
 * known key to the child adapter for its value type. It also records in two bit masks which keys
 * were seen. Those masks then choose the constructor: the plain one when every tracked key was
 * present, otherwise one that fills in Kotlin defaults, looked up by reflection once and then
 * cached. Writing emits every property under the same key names, in the same order as the table.
 */
package ae.mitevel.dari.core.remote.response.permit

import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.poa.Note
import ae.mitevel.dari.core.remote.response.professional.ProfessionalRejectionReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Each child adapter is resolved from the given Moshi once, when the adapter is built, so later
 * reads and writes reuse it. Apart from the constructor cache, the instance holds no state that
 * changes between calls.
 */
class OffPlanPermitsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OffPlanPermitsDetails>() {

    /**
     * A name's position here is the index selectName returns, and fromJson hard-wires each index
     * to one branch. Indices 0 to 31 map to bits 0 to 31 of mask0, and indices 32 and up map to
     * mask1 starting at bit 0. Inserting or reordering names without also renumbering the
     * branches, their mask bits and the constructor argument order would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "municipalityId",
        "applicationId",
        "id",
        "applicationNumber",
        "applicationType",
        "plotID",
        "registrationDate",
        "highPriority",
        "applicationAdminStatus",
        "currentAssignee",
        "initiatorAdminUserId",
        "initiatorAdminNameEn",
        "initiatorAdminNameAr",
        "auditorId",
        "auditorNameAr",
        "auditorNameEn",
        "approverId",
        "approverNameAr",
        "approverNameEn",
        "hodId",
        "hodNameAr",
        "hodNameEn",
        "currentAssigneeId",
        "currentAssigneeNameAr",
        "currentAssigneeNameEn",
        "initiatorUserId",
        "initiatorName",
        "initiatorNameAr",
        "source",
        "rejectionReason",
        "notes",
        "creationDate",
        "applicationStatus",
        "progressStatus",
        "workflowKey",
        "initiator",
        "canCancel",
        "submittedDate",
        "notesList",
        "uploadedDocuments",
        "happinessMeter",
        "paymentDone",
    )

    /**
     * Using the boxed Long type lets a JSON null come back as null instead of needing a primitive.
     * This one adapter serves every Long key; the key name passed is just the first key that uses
     * it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "municipalityId")

    /**
     * Shared by every String-typed key. The name argument only labels this lookup and does not
     * limit which keys the adapter reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationNumber")

    /**
     * Shared by registrationDate, creationDate and submittedDate. How a date is written in JSON
     * depends entirely on the Date adapter that the supplied Moshi provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "registrationDate")

    /**
     * Handles the nested rejectionReason object through whatever adapter Moshi has for
     * ProfessionalRejectionReason. A JSON null yields null.
     */
    private val nullableProfessionalRejectionReasonAdapter:
        JsonAdapter<ProfessionalRejectionReason?> =
        moshi.adapter(ProfessionalRejectionReason::class.java, emptySet(), "rejectionReason")

    /**
     * Boxed Boolean adapter shared by initiator, canCancel, happinessMeter and paymentDone, so a
     * JSON null reads as null rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "initiator")

    /**
     * Types.newParameterizedType builds the full List<Note> type, so Moshi decodes each array
     * element through Note's adapter. A JSON null for the whole list reads as null.
     */
    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Note::class.java),
            emptySet(),
            "notesList",
        )

    /**
     * Built the same way as the notes list, so each element of the uploadedDocuments array is
     * decoded as a ProfessionalDocumentUploadResponse.
     */
    private val nullableListOfProfessionalDocumentUploadResponseAdapter:
        JsonAdapter<List<ProfessionalDocumentUploadResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfessionalDocumentUploadResponse::class.java,
            ),
            emptySet(),
            "uploadedDocuments",
        )

    @Volatile
    private var constructorRef: Constructor<OffPlanPermitsDetails>? = null

    /**
     * Reads exactly one JSON object; the reader must be positioned at its opening brace. Every
     * local starts as null, so an absent key stays null unless the mask later lets the constructor
     * swap in that parameter's default.
     */
    override fun fromJson(reader: JsonReader): OffPlanPermitsDetails {
        var municipalityId: Long? = null
        var applicationId: Long? = null
        var id: Long? = null
        var applicationNumber: String? = null
        var applicationType: String? = null
        var plotID: Long? = null
        var registrationDate: Date? = null
        var highPriority: String? = null
        var applicationAdminStatus: String? = null
        var currentAssignee: String? = null
        var initiatorAdminUserId: Long? = null
        var initiatorAdminNameEn: String? = null
        var initiatorAdminNameAr: String? = null
        var auditorId: Long? = null
        var auditorNameAr: String? = null
        var auditorNameEn: String? = null
        var approverId: Long? = null
        var approverNameAr: String? = null
        var approverNameEn: String? = null
        var hodId: Long? = null
        var hodNameAr: String? = null
        var hodNameEn: String? = null
        var currentAssigneeId: Long? = null
        var currentAssigneeNameAr: String? = null
        var currentAssigneeNameEn: String? = null
        var initiatorUserId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var source: String? = null
        var rejectionReason: ProfessionalRejectionReason? = null
        var notes: String? = null
        var creationDate: Date? = null
        var applicationStatus: String? = null
        var progressStatus: String? = null
        var workflowKey: String? = null
        var initiator: Boolean? = null
        var canCancel: Boolean? = null
        var submittedDate: Date? = null
        var notesList: List<Note>? = null
        var uploadedDocuments: List<ProfessionalDocumentUploadResponse>? = null
        var happinessMeter: Boolean? = null
        var paymentDone: Boolean? = null
        // The value -0x1 has all 32 bits set, and each key read clears its own bit. A bit still
        // set at the end means that key never appeared. A key that was present with a JSON null
        // still clears its bit, so null is passed on and overrides the property's default.
        var mask0 = -0x1
        var mask1 = -0x1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            // The else branch handles that case: it drops the name and then the whole value,
            // including any nested object or array. If a key repeats, the later value overwrites
            // the earlier one, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    municipalityId = nullableLongAdapter.fromJson(reader)
                    // Each literal is all ones except the bit for its index. Here 0xfffffffe
                    // clears bit 0 for index 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Example: for the input {"id":5}, mask0 goes from 0xffffffff to 0xfffffffb
                    // here. Only bit 2 is cleared, and that later sends construction down the
                    // reflective path.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    plotID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    registrationDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    highPriority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    currentAssignee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    initiatorAdminUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    initiatorAdminNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    initiatorAdminNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    auditorId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    auditorNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    auditorNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    approverId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    approverNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    approverNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    hodId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    hodNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    hodNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    currentAssigneeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    currentAssigneeNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    currentAssigneeNameEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    initiatorUserId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    rejectionReason = nullableProfessionalRejectionReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    creationDate = nullableDateAdapter.fromJson(reader)
                    // Clears bit 31. This literal already fits in an Int, so it needs no toInt(),
                    // unlike the others above, which exceed Int.MAX_VALUE and so are Long
                    // literals.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    // Index 32 is the first key tracked in mask1, so it clears bit 0 of that mask.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    progressStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    workflowKey = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    initiator = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    canCancel = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    submittedDate = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                // This branch clears no bit, so bit 6 of mask1 stays set whether or not notesList
                // appears. The value read, or null if the key is absent, is passed to either
                // constructor as it stands.
                38 -> notesList = nullableListOfNoteAdapter.fromJson(reader)
                39 -> {
                    uploadedDocuments =
                        nullableListOfProfessionalDocumentUploadResponseAdapter.fromJson(reader)
                    // Clears bit 7 of mask1. Index 38 took bit 6 without clearing it, so the bit
                    // numbering for later keys does not shift.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                // Like notesList, paymentDone clears no bit, so bit 9 of mask1 stays set and the
                // value read, or null, goes straight to the constructor.
                41 -> paymentDone = nullableBooleanAdapter.fromJson(reader)
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xfffffe40 has bits 0 to 5, 7 and 8 clear, and bit 6 plus bits 9 to 31 set. That is
        // exactly the state after every mask-tracked key in mask1 was seen. Example: if every key
        // is present, mask0 is 0 and mask1 is 0xfffffe40, so the direct call runs. If only
        // "source" is missing, mask0 is 0x10000000 and the reflective path runs.
        return if (mask0 == 0 && mask1 == 0xfffffe40.toInt()) {
            // The arguments are passed positionally in the same order as the options table. This
            // call works only because no parameter needs its default.
            OffPlanPermitsDetails(
                municipalityId,
                applicationId,
                id,
                applicationNumber,
                applicationType,
                plotID,
                registrationDate,
                highPriority,
                applicationAdminStatus,
                currentAssignee,
                initiatorAdminUserId,
                initiatorAdminNameEn,
                initiatorAdminNameAr,
                auditorId,
                auditorNameAr,
                auditorNameEn,
                approverId,
                approverNameAr,
                approverNameEn,
                hodId,
                hodNameAr,
                hodNameEn,
                currentAssigneeId,
                currentAssigneeNameAr,
                currentAssigneeNameEn,
                initiatorUserId,
                initiatorName,
                initiatorNameAr,
                source,
                rejectionReason,
                notes,
                creationDate,
                applicationStatus,
                progressStatus,
                workflowKey,
                initiator,
                canCancel,
                submittedDate,
                notesList,
                uploadedDocuments,
                happinessMeter,
                paymentDone,
            )
        } else {
            // Looks up the constructor with the 42 property types in declaration order, then two
            // primitive ints for the masks, then the marker class. Lists appear as the raw List
            // class because generic arguments are erased at runtime. If these types do not match a
            // declared constructor exactly, getDeclaredConstructor throws NoSuchMethodException
            // the first time a tracked key is missing.
            val localConstructor = constructorRef
                ?: OffPlanPermitsDetails::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Date::class.java,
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
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ProfessionalRejectionReason::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply { constructorRef = this }

            // Passes the two masks and null for the marker argument. In Kotlin's defaults-aware
            // constructor, a set mask bit replaces the value passed at that position with the
            // parameter's default. So the nulls held for absent keys are ignored there. Example:
            // with only "id" read, every tracked parameter except id takes its default. Any
            // exception thrown by the constructor arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(
                municipalityId,
                applicationId,
                id,
                applicationNumber,
                applicationType,
                plotID,
                registrationDate,
                highPriority,
                applicationAdminStatus,
                currentAssignee,
                initiatorAdminUserId,
                initiatorAdminNameEn,
                initiatorAdminNameAr,
                auditorId,
                auditorNameAr,
                auditorNameEn,
                approverId,
                approverNameAr,
                approverNameEn,
                hodId,
                hodNameAr,
                hodNameEn,
                currentAssigneeId,
                currentAssigneeNameAr,
                currentAssigneeNameEn,
                initiatorUserId,
                initiatorName,
                initiatorNameAr,
                source,
                rejectionReason,
                notes,
                creationDate,
                applicationStatus,
                progressStatus,
                workflowKey,
                initiator,
                canCancel,
                submittedDate,
                notesList,
                uploadedDocuments,
                happinessMeter,
                paymentDone,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * The value must be non-null; a null object throws at once. To write null for the whole
     * object, wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OffPlanPermitsDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 42 keys in the same order as the options table, passing null properties to
        // their adapters too. Whether a null property's key appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("municipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityId)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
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
        writer.name("applicationAdminStatus")
        nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
        writer.name("currentAssignee")
        nullableStringAdapter.toJson(writer, value.currentAssignee)
        writer.name("initiatorAdminUserId")
        nullableLongAdapter.toJson(writer, value.initiatorAdminUserId)
        writer.name("initiatorAdminNameEn")
        nullableStringAdapter.toJson(writer, value.initiatorAdminNameEn)
        writer.name("initiatorAdminNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorAdminNameAr)
        writer.name("auditorId")
        nullableLongAdapter.toJson(writer, value.auditorId)
        writer.name("auditorNameAr")
        nullableStringAdapter.toJson(writer, value.auditorNameAr)
        writer.name("auditorNameEn")
        nullableStringAdapter.toJson(writer, value.auditorNameEn)
        writer.name("approverId")
        nullableLongAdapter.toJson(writer, value.approverId)
        writer.name("approverNameAr")
        nullableStringAdapter.toJson(writer, value.approverNameAr)
        writer.name("approverNameEn")
        nullableStringAdapter.toJson(writer, value.approverNameEn)
        writer.name("hodId")
        nullableLongAdapter.toJson(writer, value.hodId)
        writer.name("hodNameAr")
        nullableStringAdapter.toJson(writer, value.hodNameAr)
        writer.name("hodNameEn")
        nullableStringAdapter.toJson(writer, value.hodNameEn)
        writer.name("currentAssigneeId")
        nullableLongAdapter.toJson(writer, value.currentAssigneeId)
        writer.name("currentAssigneeNameAr")
        nullableStringAdapter.toJson(writer, value.currentAssigneeNameAr)
        writer.name("currentAssigneeNameEn")
        nullableStringAdapter.toJson(writer, value.currentAssigneeNameEn)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("rejectionReason")
        nullableProfessionalRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("creationDate")
        nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("workflowKey")
        nullableStringAdapter.toJson(writer, value.workflowKey)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("submittedDate")
        nullableDateAdapter.toJson(writer, value.submittedDate)
        writer.name("notesList")
        nullableListOfNoteAdapter.toJson(writer, value.notesList)
        writer.name("uploadedDocuments")
        nullableListOfProfessionalDocumentUploadResponseAdapter.toJson(
            writer,
            value.uploadedDocuments,
        )
        // The last keys mirror fromJson's final branches. Keeping both lists aligned with the
        // options table keeps a round trip lossless.
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.endObject()
    }

    /**
     * Returns the fixed label below, which identifies this adapter when it is printed, for example
     * in error messages or logs.
     */
    override fun toString(): String = GENERATED_NAME
}

/**
 * File-private, so this label is visible only inside this file and serves only as toString's
 * result.
 */
private const val GENERATED_NAME = "GeneratedJsonAdapter(OffPlanPermitsDetails)"
