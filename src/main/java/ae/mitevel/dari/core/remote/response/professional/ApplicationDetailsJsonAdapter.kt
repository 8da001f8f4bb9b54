/*
 * Converts between JSON objects and ApplicationDetails values through Moshi, reading the 41 keys
 * in the options table and writing the same keys back in the same order. A few shared type
 * adapters, resolved once from the Moshi instance at construction, do all per-value work. fromJson
 * fills one local variable per key and records in two bit masks which keys appeared. If every key
 * that has a mask bit was present, it calls the full constructor directly. Otherwise it calls the
 * default-arguments constructor, found by reflection and cached in constructorRef, so missing
 * properties get their declared defaults. toJson walks the properties in table order and hands
 * each value to its adapter.
 */
package ae.mitevel.dari.core.remote.response.professional

import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.poa.Note
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Uses the Moshi instance only to resolve the property adapters below. The only state that changes
 * after construction is the cached constructor, so one instance can serve repeated reads and
 * writes.
 */
class ApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {
    /**
     * The position of each name here is the index selectName returns, and both the when branches
     * and the mask bits depend on it. Indexes 0–31 map to bits 0–31 of mask0, and indexes 32–40
     * map to bits 0–8 of mask1. Inserting or reordering a name shifts every later index and bit,
     * and the fast-path constant in fromJson must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("projectId",
            "applicationId", "id", "applicationNumber", "applicationType", "plotID",
            "registrationDate", "highPriority", "applicationAdminStatus", "currentAssignee",
            "initiatorAdminUserId", "initiatorAdminNameEn", "initiatorAdminNameAr", "auditorId",
            "auditorNameAr", "auditorNameEn", "approverId", "approverNameAr", "approverNameEn",
            "hodId", "hodNameAr", "hodNameEn", "currentAssigneeId", "currentAssigneeNameAr",
            "currentAssigneeNameEn", "initiatorUserId", "initiatorName", "initiatorNameAr", "source",
            "rejectionReason", "notes", "creationDate", "applicationStatus", "progressStatus",
            "workflowKey", "initiator", "canCancel", "submittedDate", "notesList",
            "uploadedDocuments", "happinessMeter")

    /**
     * One adapter serves every Long? property, not just projectId. The last argument is only the
     * label passed to Moshi for this lookup. javaObjectType asks for boxed Long, matching the
     * nullable properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "projectId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "applicationNumber")

    /**
     * This class does no date parsing of its own. The date format read and written is whatever
     * adapter the given Moshi instance resolves for java.util.Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "registrationDate")

    private val nullableProfessionalRejectionReasonAdapter:
            JsonAdapter<ProfessionalRejectionReason?> =
            moshi.adapter(ProfessionalRejectionReason::class.java, emptySet(), "rejectionReason")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "initiator")

    /**
     * The parameterized List<Note> type makes Moshi parse each element as a Note, not as an
     * untyped map, and a matching adapter is resolved for the list as a whole.
     */
    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(),
            "notesList")

    private val nullableListOfProfessionalDocumentUploadResponseAdapter:
            JsonAdapter<List<ProfessionalDocumentUploadResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfessionalDocumentUploadResponse::class.java), emptySet(), "uploadedDocuments")

    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    /**
     * Returns the fixed text GeneratedJsonAdapter(ApplicationDetails), which identifies this
     * adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ApplicationDetails"})"

    override
            /**
             * Consumes exactly one JSON object from the reader. An absent key and a key with an
             * explicit null both leave the local variable null. Only the mask bits tell the two
             * cases apart, and that decides whether the property default or the null is used.
             */
            fun fromJson(reader: com.squareup.moshi.JsonReader):
            ae.mitevel.dari.core.remote.response.professional.ApplicationDetails? {
        var projectId: Long? = null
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
        // A bit still set in a mask tells the synthetic constructor to use that parameter's default
        var mask0 = -1
        // mask1 tracks indexes 32–40 in bits 0–8. Bits 9–31 are never cleared, so they stay set in
        // every result and appear as 0xfffffe00 in the fast-path constant.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared options table and returns its
            // index, or -1 when the key is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is read again and overwrites the earlier value. Its bit is
                    // already clear, so the mask does not change.
                    projectId = this.nullableLongAdapter.fromJson(reader)
                    // ANDing with 0xfffffffe clears bit 0. For example, -1 becomes 0xfffffffe,
                    // marking projectId as supplied even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    applicationId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    applicationNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    applicationType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    plotID = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    registrationDate = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    highPriority = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    applicationAdminStatus = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    currentAssignee = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    initiatorAdminUserId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    initiatorAdminNameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    initiatorAdminNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    auditorId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    auditorNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    auditorNameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    approverId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    approverNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    approverNameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    hodId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    hodNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    hodNameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    currentAssigneeId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    currentAssigneeNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    currentAssigneeNameEn = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    initiatorUserId = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    initiatorName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    initiatorNameAr = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    rejectionReason =
                            this.nullableProfessionalRejectionReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    notes = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    creationDate = this.nullableDateAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so no toInt() is needed. Clearing bit 31
                    // completes mask0 for index 31.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    applicationStatus = this.nullableStringAdapter.fromJson(reader)
                    // Index 32 is the first key in the second mask, so it clears bit 0 of mask1
                    // instead of a bit in mask0.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    progressStatus = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    workflowKey = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    initiator = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    canCancel = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    submittedDate = this.nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                // notesList (index 38, mask1 bit 6) clears no bit. Its bit stays set in every
                // case, so both constructor paths pass the read value or null, never a property
                // default.
                38 -> notesList = this.nullableListOfNoteAdapter.fromJson(reader)
                39 -> {
                    uploadedDocuments =
                            this.nullableListOfProfessionalDocumentUploadResponseAdapter
                                    .fromJson(reader)
                    // Index 39 maps to mask1 bit 7 (0x80). Bit 6 is skipped because it belongs to
                    // notesList.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    happinessMeter = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Fast path: mask0 == 0 means all keys 0–31 appeared. In 0xfffffe40, bits 0–5 and 7–8 are
        // clear (all mask1 keys except notesList appeared), bit 6 (notesList) is set and bits 9–31
        // are set. Example: JSON missing only plotID leaves mask0 = 0x00000020, so parsing takes
        // the reflective path.
        if (mask0 == 0 && mask1 == 0xfffffe40.toInt()) {
            // Every defaultable property came from the JSON, so no default is needed. The plain
            // constructor is called with the read values, nulls included.
            return ApplicationDetails(
                    projectId,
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
                    happinessMeter
            )
        } else {
            // At least one defaultable key was missing, so the default-arguments constructor must
            // be used. Its mask parameters tell it which arguments to replace with defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ApplicationDetails>? = constructorRef
            if (localConstructor == null) {
                // The parameter list must match the constructor exactly: the 41 property types in
                // declaration order, then two Int masks, then the marker type. Boxed
                // javaObjectType classes are used because the properties are nullable. Any change
                // to ApplicationDetails' constructor needs a matching change here, or the lookup
                // throws NoSuchMethodException.
                localConstructor = ApplicationDetails::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        Date::class.java, String::class.java, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        Long::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, ProfessionalRejectionReason::class.java, String::class.java,
                        Date::class.java, String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Date::class.java, List::class.java, List::class.java,
                        Boolean::class.javaObjectType, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored only after a successful lookup, so a failed lookup leaves the cache null
                // and is tried again on the next call.
                this.constructorRef = localConstructor
            }
            // Passes both masks unchanged, plus null for the marker slot. Example: if only "id"
            // was absent, mask0 = 0x00000004 and mask1 = 0xfffffe40, so only id takes its declared
            // default. Exceptions thrown by the constructor arrive wrapped by reflection as
            // InvocationTargetException.
            return localConstructor.newInstance(projectId, applicationId, id, applicationNumber,
                    applicationType, plotID, registrationDate, highPriority, applicationAdminStatus,
                    currentAssignee, initiatorAdminUserId, initiatorAdminNameEn, initiatorAdminNameAr,
                    auditorId, auditorNameAr, auditorNameEn, approverId, approverNameAr,
                    approverNameEn, hodId, hodNameAr, hodNameEn, currentAssigneeId,
                    currentAssigneeNameAr, currentAssigneeNameEn, initiatorUserId, initiatorName,
                    initiatorNameAr, source, rejectionReason, notes, creationDate, applicationStatus,
                    progressStatus, workflowKey, initiator, canCancel, submittedDate, notesList,
                    uploadedDocuments, happinessMeter, mask0, mask1, null
            )
        }
    }

    /**
     * Writes every property under its key in options-table order, so output reads back through
     * fromJson with the same index mapping.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
        if (value == null) {
            // Rejects a null top-level value instead of writing JSON null. The message points
            // callers to nullSafe() for cases where a null value should be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        // Null property values are still handed to the adapter. Whether the name and a null then
        // appear in the output follows the writer's serializeNulls setting.
        this.nullableLongAdapter.toJson(writer, value.projectId)
        writer.name("applicationId")
        this.nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("applicationNumber")
        this.nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("applicationType")
        this.nullableStringAdapter.toJson(writer, value.applicationType)
        writer.name("plotID")
        this.nullableLongAdapter.toJson(writer, value.plotID)
        writer.name("registrationDate")
        this.nullableDateAdapter.toJson(writer, value.registrationDate)
        writer.name("highPriority")
        this.nullableStringAdapter.toJson(writer, value.highPriority)
        writer.name("applicationAdminStatus")
        this.nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
        writer.name("currentAssignee")
        this.nullableStringAdapter.toJson(writer, value.currentAssignee)
        writer.name("initiatorAdminUserId")
        this.nullableLongAdapter.toJson(writer, value.initiatorAdminUserId)
        writer.name("initiatorAdminNameEn")
        this.nullableStringAdapter.toJson(writer, value.initiatorAdminNameEn)
        writer.name("initiatorAdminNameAr")
        this.nullableStringAdapter.toJson(writer, value.initiatorAdminNameAr)
        writer.name("auditorId")
        this.nullableLongAdapter.toJson(writer, value.auditorId)
        writer.name("auditorNameAr")
        this.nullableStringAdapter.toJson(writer, value.auditorNameAr)
        writer.name("auditorNameEn")
        this.nullableStringAdapter.toJson(writer, value.auditorNameEn)
        writer.name("approverId")
        this.nullableLongAdapter.toJson(writer, value.approverId)
        writer.name("approverNameAr")
        this.nullableStringAdapter.toJson(writer, value.approverNameAr)
        writer.name("approverNameEn")
        this.nullableStringAdapter.toJson(writer, value.approverNameEn)
        writer.name("hodId")
        this.nullableLongAdapter.toJson(writer, value.hodId)
        writer.name("hodNameAr")
        this.nullableStringAdapter.toJson(writer, value.hodNameAr)
        writer.name("hodNameEn")
        this.nullableStringAdapter.toJson(writer, value.hodNameEn)
        writer.name("currentAssigneeId")
        this.nullableLongAdapter.toJson(writer, value.currentAssigneeId)
        writer.name("currentAssigneeNameAr")
        this.nullableStringAdapter.toJson(writer, value.currentAssigneeNameAr)
        writer.name("currentAssigneeNameEn")
        this.nullableStringAdapter.toJson(writer, value.currentAssigneeNameEn)
        writer.name("initiatorUserId")
        this.nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.name("initiatorName")
        this.nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        this.nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value.source)
        writer.name("rejectionReason")
        this.nullableProfessionalRejectionReasonAdapter.toJson(writer, value.rejectionReason)
        writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value.notes)
        writer.name("creationDate")
        this.nullableDateAdapter.toJson(writer, value.creationDate)
        writer.name("applicationStatus")
        this.nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("progressStatus")
        this.nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("workflowKey")
        this.nullableStringAdapter.toJson(writer, value.workflowKey)
        writer.name("initiator")
        this.nullableBooleanAdapter.toJson(writer, value.initiator)
        writer.name("canCancel")
        this.nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("submittedDate")
        this.nullableDateAdapter.toJson(writer, value.submittedDate)
        writer.name("notesList")
        this.nullableListOfNoteAdapter.toJson(writer, value.notesList)
        writer.name("uploadedDocuments")
        this.nullableListOfProfessionalDocumentUploadResponseAdapter.toJson(writer,
                value.uploadedDocuments)
        writer.name("happinessMeter")
        this.nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        // Closes the object opened by beginObject. The reader and writer must see balanced object
        // calls, or the surrounding JSON is left unfinished.
        writer.endObject()
    }
}
