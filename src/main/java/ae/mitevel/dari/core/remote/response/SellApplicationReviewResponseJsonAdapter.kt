/*
 * Converts SellApplicationReviewResponse objects to and from JSON with Moshi, with one property
 * per JSON key. The delegate adapter for each value type is fetched from the Moshi instance once,
 * when this adapter is built, and both directions reuse it. fromJson reads keys in any order into
 * local variables, matching each key by its index in the options table. It then builds the object
 * through the ordinary constructor, or, when the paymentDone key never appeared, through a
 * constructor found by reflection that also takes bit masks, so that property's declared default
 * applies. toJson writes every property in a fixed order under the same key names, so a written
 * object can be read back.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

/**
 * moshi is read only by the property initializers below, which fetch the delegate adapters; it is
 * not kept as a field.
 */
class SellApplicationReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellApplicationReviewResponse>() {

    /**
     * Each key's position in this table is its case number in fromJson's when, so inserting or
     * reordering a key shifts every later case and must be mirrored there. The key "parties" at
     * index 19 fills the property party, and toJson writes it back under that same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "applicationInstanceID", "applicationType",
        "referenceNumber", "workflowID", "plotID", "transactionAmount",
        "transactionFeePercent", "totalSellingPercentage", "contractDate",
        "evaluationAmount", "saleAmount", "registrationDate",
        "highPriority", "applicationTypeEn", "applicationTypeAr",
        "applicationStatusID", "applicationStatusEn", "applicationStatusAr",
        "parties", "notes", "paymentMethodType", "paidBy",
        "applicationAdminStatus", "currentAssignee",
        "initiatorAdminUserId", "initiatorAdminNameEn", "initiatorAdminNameAr",
        "initiatorNameEn", "initiatorNameAr",
        "initiatorEid", "initiatorUnifiedNo",
        "auditorId", "auditorNameAr", "auditorNameEn",
        "approverId", "approverNameEn", "approverNameAr",
        "hodId", "hodNameEn", "hodNameAr",
        "currentAssigneeId", "currentAssigneeNameEn", "currentAssigneeNameAr",
        "rejectionReason", "contractNo", "paymentDone", "acknowledgementDetail",
    )

    /**
     * The last argument to each adapter call only names a property for Moshi's messages if no
     * adapter can be found. Each delegate is shared by every property of its type; longAdapter,
     * for example, serves applicationId, applicationInstanceID and plotID.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "applicationId")
    /**
     * stringAdapter serves only the required text properties applicationType, referenceNumber,
     * applicationTypeEn and applicationStatusEn; every optional text property goes through
     * nullableStringAdapter instead.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "applicationType")
    /**
     * Serves the two required whole-number properties, workflowID and applicationStatusID.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "workflowID")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "transactionAmount")
    /**
     * javaObjectType requests the boxed Double adapter, which accepts JSON null and returns null.
     * doubleAdapter above uses the primitive lookup and backs only the required transactionAmount.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "transactionFeePercent")
    /**
     * Both date properties share this adapter, so the accepted date text depends on the Date
     * adapter registered with moshi.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "contractDate")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "highPriority")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "applicationTypeAr")
    /**
     * Requests List<PartyResponse> as a parameterized type so each array element is decoded by the
     * PartyResponse adapter. The name "party" differs from the JSON key "parties" and only labels
     * the property.
     */
    private val nullableListOfPartyResponseAdapter = moshi.adapter<List<PartyResponse>?>(
        Types.newParameterizedType(List::class.java, PartyResponse::class.java),
        emptySet(), "party",
    )
    /**
     * Shared by the five optional numeric ids: initiatorAdminUserId, auditorId, approverId, hodId
     * and currentAssigneeId.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "initiatorAdminUserId")
    private val nullableRejectionReasonAdapter = moshi.adapter<RejectionReason?>(
        RejectionReason::class.java, emptySet(), "rejectionReason",
    )
    /**
     * Used only for paymentDone, the one property whose reading also updates mask2 in fromJson.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "paymentDone")
    private val nullableAcknowledgementDetailAdapter = moshi.adapter<AcknowledgementDetail?>(
        AcknowledgementDetail::class.java, emptySet(), "acknowledgementDetail",
    )

    @Volatile
    private var constructorRef: Constructor<SellApplicationReviewResponse>? = null

    /**
     * Reads one JSON object and returns the response or throws. Unknown keys are skipped, and a
     * repeated key keeps its last value. A required key that is absent raises missingProperty
     * after the object closes, while a required key present with null raises unexpectedNull during
     * the read.
     */
    override fun fromJson(reader: JsonReader): SellApplicationReviewResponse {
        // Every local starts null so that code after the loop can tell an absent key from a
        // present one. For required properties null means missing. For optional ones, absence and
        // an explicit JSON null look the same, except for paymentDone, whose presence is also
        // tracked in mask2.
        var applicationId: Long? = null
        var applicationInstanceID: Long? = null
        var applicationType: String? = null
        var referenceNumber: String? = null
        var workflowID: Int? = null
        var plotID: Long? = null
        var transactionAmount: Double? = null
        var transactionFeePercent: Double? = null
        var totalSellingPercentage: Double? = null
        var contractDate: Date? = null
        var evaluationAmount: Double? = null
        var saleAmount: Double? = null
        var registrationDate: Date? = null
        var highPriority: Boolean? = null
        var applicationTypeEn: String? = null
        var applicationTypeAr: String? = null
        var applicationStatusID: Int? = null
        var applicationStatusEn: String? = null
        var applicationStatusAr: String? = null
        var party: List<PartyResponse>? = null
        var notes: String? = null
        var paymentMethodType: String? = null
        var paidBy: String? = null
        var applicationAdminStatus: String? = null
        var currentAssignee: String? = null
        var initiatorAdminUserId: Long? = null
        var initiatorAdminNameEn: String? = null
        var initiatorAdminNameAr: String? = null
        var initiatorNameEn: String? = null
        var initiatorNameAr: String? = null
        var initiatorEid: String? = null
        var initiatorUnifiedNo: String? = null
        var auditorId: Long? = null
        var auditorNameAr: String? = null
        var auditorNameEn: String? = null
        var approverId: Long? = null
        var approverNameEn: String? = null
        var approverNameAr: String? = null
        var hodId: Long? = null
        var hodNameEn: String? = null
        var hodNameAr: String? = null
        var currentAssigneeId: Long? = null
        var currentAssigneeNameEn: String? = null
        var currentAssigneeNameAr: String? = null
        var rejectionReason: RejectionReason? = null
        var contractNo: String? = null
        var paymentDone: Boolean? = null
        var acknowledgementDetail: AcknowledgementDetail? = null
        // Each mask bit stands for one constructor parameter, 32 per mask, and a set bit asks the
        // defaults-aware constructor to use the declared default. Both masks start as -1, with all
        // bits set. Only paymentDone ever clears its bit, so mask1 stays -1 throughout.
        var mask1 = -1
        var mask2 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the table index of the next key, or -1 for a key not in options.
            // That index decides which local and which delegate adapter receive the value, and -1
            // discards both the name and its whole value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // This is a required long. An absent key is caught later by missingProperty, but a
                // JSON null present here is rejected at once with unexpectedNull, which names the
                // property and the reader's path.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> applicationInstanceID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationInstanceID", "applicationInstanceID", reader)
                2 -> applicationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                3 -> referenceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceNumber", "referenceNumber", reader)
                4 -> workflowID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workflowID", "workflowID", reader)
                5 -> plotID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotID", "plotID", reader)
                6 -> transactionAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionAmount", "transactionAmount", reader)
                // Optional properties take the nullable adapters' result as is, so a JSON null and
                // a missing key both leave the local null.
                7 -> transactionFeePercent = nullableDoubleAdapter.fromJson(reader)
                8 -> totalSellingPercentage = nullableDoubleAdapter.fromJson(reader)
                9 -> contractDate = nullableDateAdapter.fromJson(reader)
                10 -> evaluationAmount = nullableDoubleAdapter.fromJson(reader)
                11 -> saleAmount = nullableDoubleAdapter.fromJson(reader)
                12 -> registrationDate = nullableDateAdapter.fromJson(reader)
                13 -> highPriority = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highPriority", "highPriority", reader)
                // applicationTypeEn is required while applicationTypeAr at case 15 is optional;
                // the status pair at cases 17 and 18 follows the same split.
                14 -> applicationTypeEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationTypeEn", "applicationTypeEn", reader)
                15 -> applicationTypeAr = nullableStringAdapter.fromJson(reader)
                16 -> applicationStatusID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationStatusID", "applicationStatusID", reader)
                17 -> applicationStatusEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationStatusEn", "applicationStatusEn", reader)
                18 -> applicationStatusAr = nullableStringAdapter.fromJson(reader)
                // The key "parties" lands in the local party; a null or an empty array is passed
                // through as given.
                19 -> party = nullableListOfPartyResponseAdapter.fromJson(reader)
                20 -> notes = nullableStringAdapter.fromJson(reader)
                21 -> paymentMethodType = nullableStringAdapter.fromJson(reader)
                22 -> paidBy = nullableStringAdapter.fromJson(reader)
                23 -> applicationAdminStatus = nullableStringAdapter.fromJson(reader)
                24 -> currentAssignee = nullableStringAdapter.fromJson(reader)
                25 -> initiatorAdminUserId = nullableLongAdapter.fromJson(reader)
                26 -> initiatorAdminNameEn = nullableStringAdapter.fromJson(reader)
                27 -> initiatorAdminNameAr = nullableStringAdapter.fromJson(reader)
                28 -> initiatorNameEn = nullableStringAdapter.fromJson(reader)
                29 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                30 -> initiatorEid = nullableStringAdapter.fromJson(reader)
                31 -> initiatorUnifiedNo = nullableStringAdapter.fromJson(reader)
                32 -> auditorId = nullableLongAdapter.fromJson(reader)
                33 -> auditorNameAr = nullableStringAdapter.fromJson(reader)
                34 -> auditorNameEn = nullableStringAdapter.fromJson(reader)
                35 -> approverId = nullableLongAdapter.fromJson(reader)
                36 -> approverNameEn = nullableStringAdapter.fromJson(reader)
                37 -> approverNameAr = nullableStringAdapter.fromJson(reader)
                38 -> hodId = nullableLongAdapter.fromJson(reader)
                39 -> hodNameEn = nullableStringAdapter.fromJson(reader)
                40 -> hodNameAr = nullableStringAdapter.fromJson(reader)
                41 -> currentAssigneeId = nullableLongAdapter.fromJson(reader)
                42 -> currentAssigneeNameEn = nullableStringAdapter.fromJson(reader)
                43 -> currentAssigneeNameAr = nullableStringAdapter.fromJson(reader)
                44 -> rejectionReason = nullableRejectionReasonAdapter.fromJson(reader)
                45 -> contractNo = nullableStringAdapter.fromJson(reader)
                46 -> {
                    paymentDone = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 14 (0x4000 = 16384) records that paymentDone was present, even
                    // when its value is JSON null. paymentDone is constructor parameter 46 counted
                    // from zero, and 46 − 32 = 14 places it in mask2 at that bit.
                    mask2 = mask2 and 0x00004000.inv()
                }
                47 -> acknowledgementDetail = nullableAcknowledgementDetailAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, so the reader already sits past this object when a
        // construction error below is thrown.
        reader.endObject()

        // The construction path is chosen only after all keys are read, so the required checks and
        // the defaults depend on which keys appeared, not on their order.
        return when {
            // -16385 is -1 with bit 14 cleared (-1 and 0x4000.inv()), so this branch runs exactly
            // when paymentDone appeared; mask1 is -1 on every path. The ordinary constructor then
            // receives every value explicitly.
            mask1 == -1 && mask2 == -16385 -> {
                // Required properties are checked in parameter order, so when several are absent,
                // the first listed one, such as applicationId ahead of plotID, is the one
                // reported.
                SellApplicationReviewResponse(
                    applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                    applicationInstanceID = applicationInstanceID ?: throw Util.missingProperty("applicationInstanceID", "applicationInstanceID", reader),
                    applicationType = applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                    referenceNumber = referenceNumber ?: throw Util.missingProperty("referenceNumber", "referenceNumber", reader),
                    workflowID = workflowID ?: throw Util.missingProperty("workflowID", "workflowID", reader),
                    plotID = plotID ?: throw Util.missingProperty("plotID", "plotID", reader),
                    transactionAmount = transactionAmount ?: throw Util.missingProperty("transactionAmount", "transactionAmount", reader),
                    transactionFeePercent = transactionFeePercent,
                    totalSellingPercentage = totalSellingPercentage,
                    contractDate = contractDate,
                    evaluationAmount = evaluationAmount,
                    saleAmount = saleAmount,
                    registrationDate = registrationDate,
                    highPriority = highPriority ?: throw Util.missingProperty("highPriority", "highPriority", reader),
                    applicationTypeEn = applicationTypeEn ?: throw Util.missingProperty("applicationTypeEn", "applicationTypeEn", reader),
                    applicationTypeAr = applicationTypeAr,
                    applicationStatusID = applicationStatusID ?: throw Util.missingProperty("applicationStatusID", "applicationStatusID", reader),
                    applicationStatusEn = applicationStatusEn ?: throw Util.missingProperty("applicationStatusEn", "applicationStatusEn", reader),
                    applicationStatusAr = applicationStatusAr,
                    party = party,
                    notes = notes,
                    paymentMethodType = paymentMethodType,
                    paidBy = paidBy,
                    applicationAdminStatus = applicationAdminStatus,
                    currentAssignee = currentAssignee,
                    initiatorAdminUserId = initiatorAdminUserId,
                    initiatorAdminNameEn = initiatorAdminNameEn,
                    initiatorAdminNameAr = initiatorAdminNameAr,
                    initiatorNameEn = initiatorNameEn,
                    initiatorNameAr = initiatorNameAr,
                    initiatorEid = initiatorEid,
                    initiatorUnifiedNo = initiatorUnifiedNo,
                    auditorId = auditorId,
                    auditorNameAr = auditorNameAr,
                    auditorNameEn = auditorNameEn,
                    approverId = approverId,
                    approverNameEn = approverNameEn,
                    approverNameAr = approverNameAr,
                    hodId = hodId,
                    hodNameEn = hodNameEn,
                    hodNameAr = hodNameAr,
                    currentAssigneeId = currentAssigneeId,
                    currentAssigneeNameEn = currentAssigneeNameEn,
                    currentAssigneeNameAr = currentAssigneeNameAr,
                    rejectionReason = rejectionReason,
                    contractNo = contractNo,
                    paymentDone = paymentDone,
                    acknowledgementDetail = acknowledgementDetail,
                )
            }
            else -> {
                // When paymentDone never appeared, this uses the constructor whose parameter list
                // ends with the two Int masks and the marker type, letting the declared default
                // fill paymentDone. Each type must match the declared parameter exactly: primitive
                // Long, Int, Double or Boolean for required values and javaObjectType boxes for
                // nullable ones. Otherwise getDeclaredConstructor throws NoSuchMethodException.
                // Adding or reordering a property means editing this list, the newInstance call
                // and the masks together.
                val constructor = constructorRef ?: SellApplicationReviewResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType, Date::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, Date::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    RejectionReason::class.java, String::class.java, Boolean::class.javaObjectType,
                    AcknowledgementDetail::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

                // The arguments follow the same order as the type list above, and a required value
                // still missing throws before the call. The trailing null fills the marker slot,
                // while mask1 and mask2 tell the constructor which parameters to default. An
                // exception raised inside the constructor reaches the caller wrapped in
                // InvocationTargetException, unlike the direct call in the other branch.
                constructor.newInstance(
                    applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                    applicationInstanceID ?: throw Util.missingProperty("applicationInstanceID", "applicationInstanceID", reader),
                    applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                    referenceNumber ?: throw Util.missingProperty("referenceNumber", "referenceNumber", reader),
                    workflowID ?: throw Util.missingProperty("workflowID", "workflowID", reader),
                    plotID ?: throw Util.missingProperty("plotID", "plotID", reader),
                    transactionAmount ?: throw Util.missingProperty("transactionAmount", "transactionAmount", reader),
                    transactionFeePercent,
                    totalSellingPercentage,
                    contractDate,
                    evaluationAmount,
                    saleAmount,
                    registrationDate,
                    highPriority ?: throw Util.missingProperty("highPriority", "highPriority", reader),
                    applicationTypeEn ?: throw Util.missingProperty("applicationTypeEn", "applicationTypeEn", reader),
                    applicationTypeAr,
                    applicationStatusID ?: throw Util.missingProperty("applicationStatusID", "applicationStatusID", reader),
                    applicationStatusEn ?: throw Util.missingProperty("applicationStatusEn", "applicationStatusEn", reader),
                    applicationStatusAr,
                    party, notes, paymentMethodType, paidBy, applicationAdminStatus, currentAssignee,
                    initiatorAdminUserId, initiatorAdminNameEn, initiatorAdminNameAr,
                    initiatorNameEn, initiatorNameAr, initiatorEid, initiatorUnifiedNo,
                    auditorId, auditorNameAr, auditorNameEn,
                    approverId, approverNameEn, approverNameAr,
                    hodId, hodNameEn, hodNameAr,
                    currentAssigneeId, currentAssigneeNameEn, currentAssigneeNameAr,
                    rejectionReason, contractNo, paymentDone, acknowledgementDetail,
                    mask1, mask2, null,
                )
            }
        }
    }

    /**
     * Writes value_ as one JSON object with all 48 keys in the options order. A null value_ is
     * refused with the exception below rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SellApplicationReviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional properties are passed to the nullable adapters even when null, and the writer's
        // serializeNulls setting decides whether such a name and null pair appears in the output.
        writer.beginObject()
        writer.name("applicationId"); longAdapter.toJson(writer, value_.applicationId)
        writer.name("applicationInstanceID"); longAdapter.toJson(writer, value_.applicationInstanceID)
        writer.name("applicationType"); stringAdapter.toJson(writer, value_.applicationType)
        writer.name("referenceNumber"); stringAdapter.toJson(writer, value_.referenceNumber)
        writer.name("workflowID"); intAdapter.toJson(writer, value_.workflowID)
        writer.name("plotID"); longAdapter.toJson(writer, value_.plotID)
        writer.name("transactionAmount"); doubleAdapter.toJson(writer, value_.transactionAmount)
        writer.name("transactionFeePercent"); nullableDoubleAdapter.toJson(writer, value_.transactionFeePercent)
        writer.name("totalSellingPercentage"); nullableDoubleAdapter.toJson(writer, value_.totalSellingPercentage)
        writer.name("contractDate"); nullableDateAdapter.toJson(writer, value_.contractDate)
        writer.name("evaluationAmount"); nullableDoubleAdapter.toJson(writer, value_.evaluationAmount)
        writer.name("saleAmount"); nullableDoubleAdapter.toJson(writer, value_.saleAmount)
        writer.name("registrationDate"); nullableDateAdapter.toJson(writer, value_.registrationDate)
        writer.name("highPriority"); booleanAdapter.toJson(writer, value_.highPriority)
        writer.name("applicationTypeEn"); stringAdapter.toJson(writer, value_.applicationTypeEn)
        writer.name("applicationTypeAr"); nullableStringAdapter.toJson(writer, value_.applicationTypeAr)
        writer.name("applicationStatusID"); intAdapter.toJson(writer, value_.applicationStatusID)
        writer.name("applicationStatusEn"); stringAdapter.toJson(writer, value_.applicationStatusEn)
        writer.name("applicationStatusAr"); nullableStringAdapter.toJson(writer, value_.applicationStatusAr)
        // Written under "parties", the same key fromJson reads into party, so reading and writing
        // stay symmetric.
        writer.name("parties"); nullableListOfPartyResponseAdapter.toJson(writer, value_.party)
        writer.name("notes"); nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("paymentMethodType"); nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("paidBy"); nullableStringAdapter.toJson(writer, value_.paidBy)
        writer.name("applicationAdminStatus"); nullableStringAdapter.toJson(writer, value_.applicationAdminStatus)
        writer.name("currentAssignee"); nullableStringAdapter.toJson(writer, value_.currentAssignee)
        writer.name("initiatorAdminUserId"); nullableLongAdapter.toJson(writer, value_.initiatorAdminUserId)
        writer.name("initiatorAdminNameEn"); nullableStringAdapter.toJson(writer, value_.initiatorAdminNameEn)
        writer.name("initiatorAdminNameAr"); nullableStringAdapter.toJson(writer, value_.initiatorAdminNameAr)
        writer.name("initiatorNameEn"); nullableStringAdapter.toJson(writer, value_.initiatorNameEn)
        writer.name("initiatorNameAr"); nullableStringAdapter.toJson(writer, value_.initiatorNameAr)
        writer.name("initiatorEid"); nullableStringAdapter.toJson(writer, value_.initiatorEid)
        writer.name("initiatorUnifiedNo"); nullableStringAdapter.toJson(writer, value_.initiatorUnifiedNo)
        writer.name("auditorId"); nullableLongAdapter.toJson(writer, value_.auditorId)
        writer.name("auditorNameAr"); nullableStringAdapter.toJson(writer, value_.auditorNameAr)
        writer.name("auditorNameEn"); nullableStringAdapter.toJson(writer, value_.auditorNameEn)
        writer.name("approverId"); nullableLongAdapter.toJson(writer, value_.approverId)
        writer.name("approverNameEn"); nullableStringAdapter.toJson(writer, value_.approverNameEn)
        writer.name("approverNameAr"); nullableStringAdapter.toJson(writer, value_.approverNameAr)
        writer.name("hodId"); nullableLongAdapter.toJson(writer, value_.hodId)
        writer.name("hodNameEn"); nullableStringAdapter.toJson(writer, value_.hodNameEn)
        writer.name("hodNameAr"); nullableStringAdapter.toJson(writer, value_.hodNameAr)
        writer.name("currentAssigneeId"); nullableLongAdapter.toJson(writer, value_.currentAssigneeId)
        writer.name("currentAssigneeNameEn"); nullableStringAdapter.toJson(writer, value_.currentAssigneeNameEn)
        writer.name("currentAssigneeNameAr"); nullableStringAdapter.toJson(writer, value_.currentAssigneeNameAr)
        writer.name("rejectionReason"); nullableRejectionReasonAdapter.toJson(writer, value_.rejectionReason)
        writer.name("contractNo"); nullableStringAdapter.toJson(writer, value_.contractNo)
        // A null paymentDone is written like any other optional value. If the writer keeps nulls,
        // reading the output back clears the mask bit because the key is present, so the stored
        // null survives. If nulls are dropped, the key is absent and the declared default applies
        // instead.
        writer.name("paymentDone"); nullableBooleanAdapter.toJson(writer, value_.paymentDone)
        writer.name("acknowledgementDetail"); nullableAcknowledgementDetailAdapter.toJson(writer, value_.acknowledgementDetail)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SellApplicationReviewResponse)"
}
