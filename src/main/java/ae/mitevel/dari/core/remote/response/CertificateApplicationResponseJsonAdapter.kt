/*
 * Converts CertificateApplicationResponse objects to and from JSON objects with Moshi, using one
 * JSON key per constructor property. Reading walks the object once. It matches each key by index
 * against a fixed name table, keeps each value in a local variable and skips keys the table lacks.
 * It then builds the result through the primary constructor, or through the default-argument
 * constructor when paymentDone or happinessMeter was absent; that constructor's handle is cached
 * across calls. Writing emits the same keys in the same order as the name table, and every
 * property of one type shares a single value adapter resolved once from the Moshi instance.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is used only by the property initializers below, so every nested adapter is
 * looked up when the adapter is built. A Moshi instance that cannot supply an adapter for Date or
 * CertificateInfo therefore fails here, at construction, rather than in the middle of parsing a
 * response.
 */
class CertificateApplicationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateApplicationResponse>() {
    /**
     * Holds the constructor with default-argument masks after its first lookup in fromJson, so
     * reflection runs once per adapter instance. Concurrent first calls may each look it up and
     * store it; any stored handle serves later calls equally, and the volatile write makes it
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<CertificateApplicationResponse>? = null

    /**
     * The position of each name in this table is the index selectName returns, and fromJson's when
     * branches depend on those indices. A new key must be added at the matching position here, in
     * the when, in both constructor calls and in toJson, or values land in the wrong property.
     * selectName compares names against this prepared table instead of reading each name into a
     * fresh String.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationTimestamp", "updateTimestamp", "id", "elmsApplicationNumber",
        "elmsApplicationInstanceId", "elmsWorkflowId", "elmsWorkflowType",
        "workflowKey", "applicationType", "entityType", "entityId", "propertyId",
        "elmsPropertyId", "source", "active", "applicationStatus", "applicationAdminStatus",
        "initiatorUserId", "initiatorCompanyId", "initiatorCompany", "initiatorName",
        "initiatorNameAr", "initiatorAdminUserId", "initiatorAdminNameEn", "initiatorAdminNameAr",
        "submittedDate", "endDate", "cancelRejectDate", "cancelRejectReason", "cancelledBy",
        "priority", "auditorId", "auditorNameEn", "auditorNameAr", "approverId",
        "approverNameEn", "approverNameAr", "hodId", "lodId", "hodNameEn", "hodNameAr",
        "currentAssigneeId", "currentAssignee", "currentAssigneeNameEn", "currentAssigneeNameAr",
        "nationality", "landUse", "establishmentType", "ownershipType", "municpalityId",
        "trxAmount", "appointmentLocationId", "appointmentDate", "appntStartTime",
        "appntEndTime", "appointmentStatus", "paymentMethod", "paidBy", "progressStatus",
        "totalSellingPercentage", "poaType", "adminApprovalRequired", "info",
        "allottedFeePayable", "canCancel", "applicationNumber", "paymentDone",
        "happinessMeter", "initiator"
    )

    /**
     * One Date adapter is shared by creationTimestamp, updateTimestamp, submittedDate, endDate,
     * cancelRejectDate and appointmentDate. The name argument only labels the lookup for Moshi's
     * error messages, so it names the first property that uses the adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "creationTimestamp")
    /**
     * Long::class.java is the primitive long class, which fits id, the only non-null Long. The
     * call site still checks for a null result, because the declared type alone does not stop a
     * JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Obtained with the same String class as stringAdapter below. The two differ only in their
     * declared Kotlin type, so the non-null rule for workflowKey, applicationType and source is
     * enforced by the checks at their call sites in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "elmsApplicationNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "workflowKey")
    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, which can hold null. It is shared
     * by propertyId, elmsPropertyId, initiatorUserId, initiatorAdminUserId, approverId and
     * appointmentLocationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "propertyId")
    /**
     * This boxed Boolean adapter serves every Boolean property, including paymentDone and
     * happinessMeter, which fromJson also records in its mask.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    /**
     * The nested info object is read and written wholly by this adapter, so its own keys never
     * pass through this class's name table.
     */
    private val nullableCertificateInfoAdapter: JsonAdapter<CertificateInfo?> = moshi.adapter(CertificateInfo::class.java, emptySet(), "info")

    /**
     * Returns a fixed label that names the target type, which makes the adapter identifiable in
     * logs and in Moshi's error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CertificateApplicationResponse)"

    /**
     * Reads exactly one JSON object, so the reader must be positioned at its opening brace. A
     * missing required key (id, workflowKey, applicationType or source) throws once the whole
     * object is consumed. An explicit null for one of those keys throws as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): CertificateApplicationResponse {
        reader.beginObject()
        // Records which defaulted constructor parameters were actually read. It starts with every
        // bit set. Bit 2 clears when paymentDone is read, and bit 3 clears when happinessMeter is
        // read. With both keys present, -1 and ~4 and ~8 leave 0xFFFFFFF3, the value the return
        // expression tests for.
        var mask = -1
        // Every local starts as null, and null covers both an absent key and an explicit JSON
        // null. Only the four required properties tell these cases apart, through the distinct
        // errors thrown while reading and while building the result.
        var creationTimestamp: Date? = null
        var updateTimestamp: Date? = null
        // Kept nullable even though id is required. A null left here after the loop means the key
        // never appeared, which the constructor call turns into a missing-property error.
        var id: Long? = null
        var elmsApplicationNumber: String? = null
        var elmsApplicationInstanceId: String? = null
        var elmsWorkflowId: String? = null
        var elmsWorkflowType: String? = null
        var workflowKey: String? = null
        var applicationType: String? = null
        var entityType: String? = null
        var entityId: String? = null
        var propertyId: Long? = null
        var elmsPropertyId: Long? = null
        var source: String? = null
        var active: Boolean? = null
        var applicationStatus: String? = null
        var applicationAdminStatus: String? = null
        var initiatorUserId: Long? = null
        var initiatorCompanyId: String? = null
        var initiatorCompany: String? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var initiatorAdminUserId: Long? = null
        var initiatorAdminNameEn: String? = null
        var initiatorAdminNameAr: String? = null
        var submittedDate: Date? = null
        var endDate: Date? = null
        var cancelRejectDate: Date? = null
        var cancelRejectReason: String? = null
        var cancelledBy: String? = null
        var priority: Boolean? = null
        var auditorId: String? = null
        var auditorNameEn: String? = null
        var auditorNameAr: String? = null
        var approverId: Long? = null
        var approverNameEn: String? = null
        var approverNameAr: String? = null
        var hodId: String? = null
        var lodId: String? = null
        var hodNameEn: String? = null
        var hodNameAr: String? = null
        var currentAssigneeId: String? = null
        var currentAssignee: String? = null
        var currentAssigneeNameEn: String? = null
        var currentAssigneeNameAr: String? = null
        var nationality: String? = null
        var landUse: String? = null
        var establishmentType: String? = null
        var ownershipType: String? = null
        var municpalityId: String? = null
        var trxAmount: String? = null
        var appointmentLocationId: Long? = null
        var appointmentDate: Date? = null
        var appntStartTime: String? = null
        var appntEndTime: String? = null
        var appointmentStatus: String? = null
        var paymentMethod: String? = null
        var paidBy: String? = null
        var progressStatus: String? = null
        var totalSellingPercentage: String? = null
        var poaType: String? = null
        var adminApprovalRequired: Boolean? = null
        var info: CertificateInfo? = null
        var allottedFeePayable: String? = null
        var canCancel: Boolean? = null
        var applicationNumber: String? = null
        // Unlike the other locals, whether this one was read is also tracked in mask, because its
        // constructor parameter has a default that applies only when the key is absent.
        var paymentDone: Boolean? = null
        var happinessMeter: Boolean? = null
        // initiator is the last parameter (index 68), and mask does not track it, so an absent key
        // simply passes null.
        var initiator: Boolean? = null

        // Runs until the object's closing brace. If a key appears twice, the later value
        // overwrites the earlier one, and the mask bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // Returns the key's position in options, or -1 for a name not in the table. The chosen
            // branch then consumes exactly one value, which keeps the reader aligned for the next
            // key.
            when (reader.selectName(options)) {
                // A JSON null here leaves creationTimestamp null, exactly as an absent key would.
                0 -> creationTimestamp = nullableDateAdapter.fromJson(reader)
                1 -> updateTimestamp = nullableDateAdapter.fromJson(reader)
                // A required key present with a null value fails immediately. unexpectedNull
                // reports the property name, the JSON name and the reader's current path.
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> elmsApplicationNumber = nullableStringAdapter.fromJson(reader)
                4 -> elmsApplicationInstanceId = nullableStringAdapter.fromJson(reader)
                5 -> elmsWorkflowId = nullableStringAdapter.fromJson(reader)
                6 -> elmsWorkflowType = nullableStringAdapter.fromJson(reader)
                // Same immediate failure on null as id. A workflowKey that is merely absent is
                // caught later, when the constructor arguments are built.
                7 -> workflowKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workflowKey", "workflowKey", reader)
                // applicationType follows the same required-and-non-null rule as workflowKey.
                8 -> applicationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                9 -> entityType = nullableStringAdapter.fromJson(reader)
                10 -> entityId = nullableStringAdapter.fromJson(reader)
                11 -> propertyId = nullableLongAdapter.fromJson(reader)
                12 -> elmsPropertyId = nullableLongAdapter.fromJson(reader)
                // source is the last of the four properties that reject an explicit null while
                // reading.
                13 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                14 -> active = nullableBooleanAdapter.fromJson(reader)
                15 -> applicationStatus = nullableStringAdapter.fromJson(reader)
                16 -> applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                17 -> initiatorUserId = nullableLongAdapter.fromJson(reader)
                18 -> initiatorCompanyId = nullableStringAdapter.fromJson(reader)
                19 -> initiatorCompany = nullableStringAdapter.fromJson(reader)
                20 -> initiatorName = nullableStringAdapter.fromJson(reader)
                21 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                22 -> initiatorAdminUserId = nullableLongAdapter.fromJson(reader)
                23 -> initiatorAdminNameEn = nullableStringAdapter.fromJson(reader)
                24 -> initiatorAdminNameAr = nullableStringAdapter.fromJson(reader)
                25 -> submittedDate = nullableDateAdapter.fromJson(reader)
                26 -> endDate = nullableDateAdapter.fromJson(reader)
                27 -> cancelRejectDate = nullableDateAdapter.fromJson(reader)
                28 -> cancelRejectReason = nullableStringAdapter.fromJson(reader)
                29 -> cancelledBy = nullableStringAdapter.fromJson(reader)
                30 -> priority = nullableBooleanAdapter.fromJson(reader)
                31 -> auditorId = nullableStringAdapter.fromJson(reader)
                32 -> auditorNameEn = nullableStringAdapter.fromJson(reader)
                33 -> auditorNameAr = nullableStringAdapter.fromJson(reader)
                34 -> approverId = nullableLongAdapter.fromJson(reader)
                35 -> approverNameEn = nullableStringAdapter.fromJson(reader)
                36 -> approverNameAr = nullableStringAdapter.fromJson(reader)
                37 -> hodId = nullableStringAdapter.fromJson(reader)
                38 -> lodId = nullableStringAdapter.fromJson(reader)
                39 -> hodNameEn = nullableStringAdapter.fromJson(reader)
                40 -> hodNameAr = nullableStringAdapter.fromJson(reader)
                41 -> currentAssigneeId = nullableStringAdapter.fromJson(reader)
                42 -> currentAssignee = nullableStringAdapter.fromJson(reader)
                43 -> currentAssigneeNameEn = nullableStringAdapter.fromJson(reader)
                44 -> currentAssigneeNameAr = nullableStringAdapter.fromJson(reader)
                45 -> nationality = nullableStringAdapter.fromJson(reader)
                46 -> landUse = nullableStringAdapter.fromJson(reader)
                47 -> establishmentType = nullableStringAdapter.fromJson(reader)
                48 -> ownershipType = nullableStringAdapter.fromJson(reader)
                49 -> municpalityId = nullableStringAdapter.fromJson(reader)
                50 -> trxAmount = nullableStringAdapter.fromJson(reader)
                51 -> appointmentLocationId = nullableLongAdapter.fromJson(reader)
                52 -> appointmentDate = nullableDateAdapter.fromJson(reader)
                53 -> appntStartTime = nullableStringAdapter.fromJson(reader)
                54 -> appntEndTime = nullableStringAdapter.fromJson(reader)
                55 -> appointmentStatus = nullableStringAdapter.fromJson(reader)
                56 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                57 -> paidBy = nullableStringAdapter.fromJson(reader)
                58 -> progressStatus = nullableStringAdapter.fromJson(reader)
                59 -> totalSellingPercentage = nullableStringAdapter.fromJson(reader)
                60 -> poaType = nullableStringAdapter.fromJson(reader)
                61 -> adminApprovalRequired = nullableBooleanAdapter.fromJson(reader)
                62 -> info = nullableCertificateInfoAdapter.fromJson(reader)
                63 -> allottedFeePayable = nullableStringAdapter.fromJson(reader)
                64 -> canCancel = nullableBooleanAdapter.fromJson(reader)
                65 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                // paymentDone is constructor parameter 66. The third Int mask covers parameters 64
                // to 95, so its bit is 66 - 64 = 2, and that bit is cleared here. An explicit JSON
                // null still counts as read, so null is passed instead of the default.
                66 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                // happinessMeter is parameter 67, giving bit 67 - 64 = 3 (value 8), which is
                // cleared here. A null value also counts as read.
                67 -> {
                    happinessMeter = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                // No mask update, so a missing initiator reaches the constructor as null, not as a
                // default.
                68 -> initiator = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed for an unknown key. skipName consumes the unmatched
                    // name, and skipValue then consumes its whole value, including any nested
                    // object or array, so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. This fails if the loop left any value unread, so each when
        // branch must read exactly one value.
        reader.endObject()

        // Both defaulted properties (paymentDone, happinessMeter) were read, so the primary constructor applies
        return if (mask == 0xFFFFFFF3.toInt()) {
            // Reached only when both defaulted keys were read, so no default is needed and the
            // plain constructor avoids reflection. The elvis checks here raise missingProperty for
            // required keys that never appeared.
            CertificateApplicationResponse(
                creationTimestamp = creationTimestamp,
                updateTimestamp = updateTimestamp,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                elmsApplicationNumber = elmsApplicationNumber,
                elmsApplicationInstanceId = elmsApplicationInstanceId,
                elmsWorkflowId = elmsWorkflowId,
                elmsWorkflowType = elmsWorkflowType,
                workflowKey = workflowKey
                    ?: throw Util.missingProperty("workflowKey", "workflowKey", reader),
                applicationType = applicationType
                    ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                entityType = entityType,
                entityId = entityId,
                propertyId = propertyId,
                elmsPropertyId = elmsPropertyId,
                source = source ?: throw Util.missingProperty("source", "source", reader),
                active = active,
                applicationStatus = applicationStatus,
                applicationAdminStatus = applicationAdminStatus,
                initiatorUserId = initiatorUserId,
                initiatorCompanyId = initiatorCompanyId,
                initiatorCompany = initiatorCompany,
                initiatorName = initiatorName,
                initiatorNameAr = initiatorNameAr,
                initiatorAdminUserId = initiatorAdminUserId,
                initiatorAdminNameEn = initiatorAdminNameEn,
                initiatorAdminNameAr = initiatorAdminNameAr,
                submittedDate = submittedDate,
                endDate = endDate,
                cancelRejectDate = cancelRejectDate,
                cancelRejectReason = cancelRejectReason,
                cancelledBy = cancelledBy,
                priority = priority,
                auditorId = auditorId,
                auditorNameEn = auditorNameEn,
                auditorNameAr = auditorNameAr,
                approverId = approverId,
                approverNameEn = approverNameEn,
                approverNameAr = approverNameAr,
                hodId = hodId,
                lodId = lodId,
                hodNameEn = hodNameEn,
                hodNameAr = hodNameAr,
                currentAssigneeId = currentAssigneeId,
                currentAssignee = currentAssignee,
                currentAssigneeNameEn = currentAssigneeNameEn,
                currentAssigneeNameAr = currentAssigneeNameAr,
                nationality = nationality,
                landUse = landUse,
                establishmentType = establishmentType,
                ownershipType = ownershipType,
                municpalityId = municpalityId,
                trxAmount = trxAmount,
                appointmentLocationId = appointmentLocationId,
                appointmentDate = appointmentDate,
                appntStartTime = appntStartTime,
                appntEndTime = appntEndTime,
                appointmentStatus = appointmentStatus,
                paymentMethod = paymentMethod,
                paidBy = paidBy,
                progressStatus = progressStatus,
                totalSellingPercentage = totalSellingPercentage,
                poaType = poaType,
                adminApprovalRequired = adminApprovalRequired,
                info = info,
                allottedFeePayable = allottedFeePayable,
                canCancel = canCancel,
                applicationNumber = applicationNumber,
                paymentDone = paymentDone,
                happinessMeter = happinessMeter,
                initiator = initiator,
            )
        } else {
            // Looks up the constructor with default-argument masks. It takes the 69 property types
            // in declaration order, then three Int masks (69 parameters need ceil(69 / 32) = 3
            // words of bits), then the marker type. Each type must match the property's JVM type
            // exactly: id is primitive long, while nullable Long and Boolean properties use their
            // boxed classes. A mismatch throws NoSuchMethodException on first use.
            val constructorRef = this.constructorRef ?: CertificateApplicationResponse::class.java.getDeclaredConstructor(
                Date::class.java, Date::class.java, Long::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                Date::class.java, Date::class.java, Date::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType,
                Date::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, CertificateInfo::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Arguments follow the parameter list in order. The third mask carries mask, so a set
            // bit makes the constructor use that parameter's default. For example, if only
            // paymentDone arrived, mask is 0xFFFFFFFB: bit 3 stays set, so happinessMeter takes
            // its default while paymentDone keeps the read value. The lookup above runs before the
            // required-key checks in these arguments, so an object missing id still resolves the
            // constructor before failing.
            constructorRef.newInstance(
                creationTimestamp, updateTimestamp, id
                    ?: throw Util.missingProperty("id", "id", reader), elmsApplicationNumber,
                elmsApplicationInstanceId, elmsWorkflowId, elmsWorkflowType,
                workflowKey
                    ?: throw Util.missingProperty("workflowKey", "workflowKey", reader),
                applicationType
                    ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                entityType, entityId, propertyId, elmsPropertyId,
                source ?: throw Util.missingProperty("source", "source", reader), active,
                applicationStatus, applicationAdminStatus, initiatorUserId, initiatorCompanyId,
                initiatorCompany, initiatorName, initiatorNameAr, initiatorAdminUserId,
                initiatorAdminNameEn, initiatorAdminNameAr, submittedDate, endDate,
                cancelRejectDate, cancelRejectReason, cancelledBy, priority, auditorId,
                auditorNameEn, auditorNameAr, approverId, approverNameEn, approverNameAr,
                hodId, lodId, hodNameEn, hodNameAr, currentAssigneeId, currentAssignee,
                currentAssigneeNameEn, currentAssigneeNameAr, nationality, landUse,
                establishmentType, ownershipType, municpalityId, trxAmount, appointmentLocationId,
                appointmentDate, appntStartTime, appntEndTime, appointmentStatus, paymentMethod,
                paidBy, progressStatus, totalSellingPercentage, poaType, adminApprovalRequired,
                info, allottedFeePayable, canCancel, applicationNumber, paymentDone,
                happinessMeter, initiator, 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(), mask, null
            )
        }
    }

    /**
     * Writes one JSON object for a non-null value. The top-level null check below rejects null, so
     * callers must wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: CertificateApplicationResponse?) {
        // Failing here keeps beginObject from running on a null value. The exception message tells
        // the caller to use nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. A null property goes through
        // its nullable adapter as a JSON null, and the writer's serializeNulls setting decides
        // whether that null, with its key, appears in the output.
        writer.beginObject()
        writer.name("creationTimestamp")
        nullableDateAdapter.toJson(writer, value.creationTimestamp)
        writer.name("updateTimestamp")
        nullableDateAdapter.toJson(writer, value.updateTimestamp)
        // id is always a number, so this key is never null in the output.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("elmsApplicationNumber")
        nullableStringAdapter.toJson(writer, value.elmsApplicationNumber)
        writer.name("elmsApplicationInstanceId")
        nullableStringAdapter.toJson(writer, value.elmsApplicationInstanceId)
        writer.name("elmsWorkflowId")
        nullableStringAdapter.toJson(writer, value.elmsWorkflowId)
        writer.name("elmsWorkflowType")
        nullableStringAdapter.toJson(writer, value.elmsWorkflowType)
        // workflowKey, applicationType and source are written through stringAdapter, since the
        // object guarantees they are non-null.
        writer.name("workflowKey")
        stringAdapter.toJson(writer, value.workflowKey)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("entityType")
        nullableStringAdapter.toJson(writer, value.entityType)
        writer.name("entityId")
        nullableStringAdapter.toJson(writer, value.entityId)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("elmsPropertyId")
        nullableLongAdapter.toJson(writer, value.elmsPropertyId)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("applicationAdminStatus")
        nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.name("initiatorCompanyId")
        nullableStringAdapter.toJson(writer, value.initiatorCompanyId)
        writer.name("initiatorCompany")
        nullableStringAdapter.toJson(writer, value.initiatorCompany)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("initiatorAdminUserId")
        nullableLongAdapter.toJson(writer, value.initiatorAdminUserId)
        writer.name("initiatorAdminNameEn")
        nullableStringAdapter.toJson(writer, value.initiatorAdminNameEn)
        writer.name("initiatorAdminNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorAdminNameAr)
        writer.name("submittedDate")
        nullableDateAdapter.toJson(writer, value.submittedDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("cancelRejectDate")
        nullableDateAdapter.toJson(writer, value.cancelRejectDate)
        writer.name("cancelRejectReason")
        nullableStringAdapter.toJson(writer, value.cancelRejectReason)
        writer.name("cancelledBy")
        nullableStringAdapter.toJson(writer, value.cancelledBy)
        writer.name("priority")
        nullableBooleanAdapter.toJson(writer, value.priority)
        writer.name("auditorId")
        nullableStringAdapter.toJson(writer, value.auditorId)
        writer.name("auditorNameEn")
        nullableStringAdapter.toJson(writer, value.auditorNameEn)
        writer.name("auditorNameAr")
        nullableStringAdapter.toJson(writer, value.auditorNameAr)
        writer.name("approverId")
        nullableLongAdapter.toJson(writer, value.approverId)
        writer.name("approverNameEn")
        nullableStringAdapter.toJson(writer, value.approverNameEn)
        writer.name("approverNameAr")
        nullableStringAdapter.toJson(writer, value.approverNameAr)
        writer.name("hodId")
        nullableStringAdapter.toJson(writer, value.hodId)
        writer.name("lodId")
        nullableStringAdapter.toJson(writer, value.lodId)
        writer.name("hodNameEn")
        nullableStringAdapter.toJson(writer, value.hodNameEn)
        writer.name("hodNameAr")
        nullableStringAdapter.toJson(writer, value.hodNameAr)
        writer.name("currentAssigneeId")
        nullableStringAdapter.toJson(writer, value.currentAssigneeId)
        writer.name("currentAssignee")
        nullableStringAdapter.toJson(writer, value.currentAssignee)
        writer.name("currentAssigneeNameEn")
        nullableStringAdapter.toJson(writer, value.currentAssigneeNameEn)
        writer.name("currentAssigneeNameAr")
        nullableStringAdapter.toJson(writer, value.currentAssigneeNameAr)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("landUse")
        nullableStringAdapter.toJson(writer, value.landUse)
        writer.name("establishmentType")
        nullableStringAdapter.toJson(writer, value.establishmentType)
        writer.name("ownershipType")
        nullableStringAdapter.toJson(writer, value.ownershipType)
        writer.name("municpalityId")
        nullableStringAdapter.toJson(writer, value.municpalityId)
        writer.name("trxAmount")
        nullableStringAdapter.toJson(writer, value.trxAmount)
        writer.name("appointmentLocationId")
        nullableLongAdapter.toJson(writer, value.appointmentLocationId)
        writer.name("appointmentDate")
        nullableDateAdapter.toJson(writer, value.appointmentDate)
        writer.name("appntStartTime")
        nullableStringAdapter.toJson(writer, value.appntStartTime)
        writer.name("appntEndTime")
        nullableStringAdapter.toJson(writer, value.appntEndTime)
        writer.name("appointmentStatus")
        nullableStringAdapter.toJson(writer, value.appointmentStatus)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("paidBy")
        nullableStringAdapter.toJson(writer, value.paidBy)
        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value.progressStatus)
        writer.name("totalSellingPercentage")
        nullableStringAdapter.toJson(writer, value.totalSellingPercentage)
        writer.name("poaType")
        nullableStringAdapter.toJson(writer, value.poaType)
        writer.name("adminApprovalRequired")
        nullableBooleanAdapter.toJson(writer, value.adminApprovalRequired)
        // The nested adapter writes the whole info object, or a JSON null when info is null.
        writer.name("info")
        nullableCertificateInfoAdapter.toJson(writer, value.info)
        writer.name("allottedFeePayable")
        nullableStringAdapter.toJson(writer, value.allottedFeePayable)
        writer.name("canCancel")
        nullableBooleanAdapter.toJson(writer, value.canCancel)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        // Whatever value the object holds is written, even if it came from a constructor default.
        // Reading the output back therefore supplies the key, and fromJson takes the
        // primary-constructor path for it.
        writer.name("paymentDone")
        nullableBooleanAdapter.toJson(writer, value.paymentDone)
        writer.name("happinessMeter")
        nullableBooleanAdapter.toJson(writer, value.happinessMeter)
        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, value.initiator)
        // Closes the object opened by beginObject. The writer stays open for whatever the caller
        // writes next.
        writer.endObject()
    }
}
