/*
 * Converts TransactionResponse to and from JSON for Moshi by spelling out each of its 28
 * properties. The constructor resolves one delegate adapter per value type from the supplied Moshi
 * instance, and both directions share these delegates and the options table. fromJson walks the
 * object once and stores each matched key in a local slot. It then checks the required fields and
 * builds the record. toJson writes every property back under the same names and in the same order,
 * and required and optional fields differ only in the delegate used and in whether a null raises
 * an exception.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

/**
 * Moshi creates this adapter and passes in its own instance. The instance is used only here in
 * construction, to resolve the delegate adapters below.
 */
class TransactionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransactionResponse>() {
    /**
     * selectName returns a key's position in this list, so each position must match the when
     * branch that stores it. For example "status" is position 7 and "paidForNameAr" is position
     * 27. Adding, removing or reordering a name means renumbering those branches to match.
     */
    val options =
        JsonReader.Options.of(
            "id",
            "userId",
            "applicationId",
            "applicationNumber",
            "paymentType",
            "applicationType",
            "correlationId",
            "status",
            "adPayStatus",
            "paymentMode",
            "dariAmount",
            "dmtAmount",
            "totalAmount",
            "trxCompletionDate",
            "noOfAttempts",
            "errorText",
            "errorCode",
            "adPaymentId",
            "adTrxId",
            "transactionId",
            "companyId",
            "transactionType",
            "eid",
            "unified",
            "surchargeFixedFee",
            "vatOnSurchargeFixedFee",
            "paidForNameEn",
            "paidForNameAr",
        )

    /**
     * Primitive long delegate, used only for id, which is the one non-null number. The trailing
     * argument names the property this lookup is made for.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    /**
     * Boxed Long lets userId come back as a Kotlin null instead of needing a value.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "userId",
        )

    /**
     * This makes the same String lookup as nullableStringAdapter, and the two differ only in their
     * declared Kotlin type. The null checks for the five required text fields are done in
     * fromJson, not by this delegate.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationId",
        )

    /**
     * Used for the seventeen optional text fields. These include numeric-looking ones such as
     * noOfAttempts and surchargeFixedFee, which are kept as strings.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "applicationNumber",
        )

    /**
     * Boxed Double shared by dariAmount, dmtAmount and totalAmount, so each amount may be absent
     * or null on its own. No relation between the three amounts is checked here.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "dariAmount",
        )

    /**
     * No Date handling is defined in this class. The format accepted for trxCompletionDate is set
     * by whatever Date adapter the supplied Moshi instance resolves.
     */
    val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "trxCompletionDate",
        )

    /**
     * Reads one JSON object. A key that appears twice overwrites its earlier value, so the last
     * occurrence wins; for example {"id":1,"id":2,…} yields id 2.
     */
    override fun fromJson(reader: JsonReader): TransactionResponse {
        // Every slot starts as null. For a required field, a null left after the loop means its
        // key never appeared, and the constructor call below reports that as a missing property.
        var id: Long? = null
        var userId: Long? = null
        var applicationId: String? = null
        var applicationNumber: String? = null
        var paymentType: String? = null
        var applicationType: String? = null
        var correlationId: String? = null
        var status: String? = null
        var adPayStatus: String? = null
        var paymentMode: String? = null
        var dariAmount: Double? = null
        var dmtAmount: Double? = null
        var totalAmount: Double? = null
        var trxCompletionDate: Date? = null
        var noOfAttempts: String? = null
        var errorText: String? = null
        var errorCode: String? = null
        var adPaymentId: String? = null
        var adTrxId: String? = null
        var transactionId: String? = null
        var companyId: String? = null
        var transactionType: String? = null
        var eid: String? = null
        var unified: String? = null
        var surchargeFixedFee: String? = null
        var vatOnSurchargeFixedFee: String? = null
        var paidForNameEn: String? = null
        var paidForNameAr: String? = null
        // The reader fails here if the next token is not an object, for example a JSON array.
        reader.beginObject()
        // Runs once per key-value pair, in whatever order the keys arrive.
        while (reader.hasNext()) {
            // A matched key is consumed by selectName. An unknown key returns -1 and is left
            // unread.
            when (reader.selectName(options)) {
                // An id that is present but null throws unexpectedNull here. This is a different
                // error from the missingProperty one raised when id is absent.
                0 -> {
                    id =
                        this.longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                // userId stays null whether its key is absent or its value is null.
                1 -> userId = this.nullableLongAdapter.fromJson(reader)
                // Same rule as id: a JSON null for applicationId fails at once, not at
                // construction.
                2 ->
                    applicationId =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationId",
                                "applicationId",
                                reader,
                            )

                3 ->
                    applicationNumber =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                // paymentType is required, so a null value throws.
                4 ->
                    paymentType =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "paymentType",
                                "paymentType",
                                reader,
                            )

                // applicationType is required, so a null value throws.
                5 ->
                    applicationType =
                        this.stringAdapter.fromJson(
                            reader,
                        )
                            ?: throw Util.unexpectedNull(
                                "applicationType",
                                "applicationType",
                                reader,
                            )

                6 ->
                    correlationId =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                // status is required, so a null value throws even when the other fields are valid.
                7 ->
                    status =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )

                8 ->
                    adPayStatus =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                // paymentMode is the last required text field in options order.
                9 ->
                    paymentMode =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("paymentMode", "paymentMode", reader)

                // None of the three amounts is required, and each is left null when absent.
                10 -> dariAmount = this.nullableDoubleAdapter.fromJson(reader)
                11 -> dmtAmount = this.nullableDoubleAdapter.fromJson(reader)
                12 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                // Parsing trxCompletionDate relies on the Date delegate chosen at construction.
                13 -> trxCompletionDate = this.nullableDateAdapter.fromJson(reader)
                14 ->
                    noOfAttempts =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                15 ->
                    errorText =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                16 ->
                    errorCode =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                17 ->
                    adPaymentId =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                18 ->
                    adTrxId =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                19 ->
                    transactionId =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                20 ->
                    companyId =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                21 ->
                    transactionType =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                22 -> eid = this.nullableStringAdapter.fromJson(reader)
                23 -> unified = this.nullableStringAdapter.fromJson(reader)
                24 ->
                    surchargeFixedFee =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                25 ->
                    vatOnSurchargeFixedFee =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                26 ->
                    paidForNameEn =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                27 ->
                    paidForNameAr =
                        this.nullableStringAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    // skipName consumes the unknown key and skipValue consumes its whole value,
                    // including nested objects or arrays. Extra fields sent by the server are
                    // therefore ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop stops only when hasNext is false, so this consumes the closing brace of the
        // object.
        reader.endObject()
        // Any required field still null here was never present. Kotlin evaluates these arguments
        // in the order written, so the first absent one is reported; a body lacking both status
        // and paymentMode reports status.
        return TransactionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId,
            applicationId =
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader,
                ),
            applicationNumber = applicationNumber,
            paymentType =
                paymentType ?: throw Util.missingProperty(
                    "paymentType",
                    "paymentType",
                    reader,
                ),
            applicationType =
                applicationType
                    ?: throw Util.missingProperty("applicationType", "applicationType", reader),
            correlationId = correlationId,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            adPayStatus = adPayStatus,
            paymentMode =
                paymentMode ?: throw Util.missingProperty(
                    "paymentMode",
                    "paymentMode",
                    reader,
                ),
            dariAmount = dariAmount,
            dmtAmount = dmtAmount,
            totalAmount = totalAmount,
            trxCompletionDate = trxCompletionDate,
            noOfAttempts = noOfAttempts,
            errorText = errorText,
            errorCode = errorCode,
            adPaymentId = adPaymentId,
            adTrxId = adTrxId,
            transactionId = transactionId,
            companyId = companyId,
            transactionType = transactionType,
            eid = eid,
            unified = unified,
            surchargeFixedFee = surchargeFixedFee,
            vatOnSurchargeFixedFee = vatOnSurchargeFixedFee,
            paidForNameEn = paidForNameEn,
            paidForNameAr = paidForNameAr,
        )
    }

    /**
     * Writes all 28 names in the options order, including optional ones whose value is null.
     * Whether those nulls appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TransactionResponse?,
    ) {
        // A top-level null is refused here. Callers that need to write null must wrap this adapter
        // with nullSafe(), as the message says.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // id is always written as a number, because the property cannot be null.
        longAdapter.toJson(writer, value.id)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("applicationId")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("paymentType")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("correlationId")
        nullableStringAdapter.toJson(writer, value.correlationId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("adPayStatus")
        nullableStringAdapter.toJson(writer, value.adPayStatus)
        writer.name("paymentMode")
        stringAdapter.toJson(writer, value.paymentMode)
        writer.name("dariAmount")
        nullableDoubleAdapter.toJson(writer, value.dariAmount)
        writer.name("dmtAmount")
        nullableDoubleAdapter.toJson(writer, value.dmtAmount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("trxCompletionDate")
        nullableDateAdapter.toJson(writer, value.trxCompletionDate)
        writer.name("noOfAttempts")
        nullableStringAdapter.toJson(writer, value.noOfAttempts)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value.errorText)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("adPaymentId")
        nullableStringAdapter.toJson(writer, value.adPaymentId)
        writer.name("adTrxId")
        nullableStringAdapter.toJson(writer, value.adTrxId)
        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value.transactionId)
        writer.name("companyId")
        nullableStringAdapter.toJson(writer, value.companyId)
        writer.name("transactionType")
        nullableStringAdapter.toJson(writer, value.transactionType)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("unified")
        nullableStringAdapter.toJson(writer, value.unified)
        writer.name("surchargeFixedFee")
        nullableStringAdapter.toJson(writer, value.surchargeFixedFee)
        writer.name("vatOnSurchargeFixedFee")
        nullableStringAdapter.toJson(writer, value.vatOnSurchargeFixedFee)
        writer.name("paidForNameEn")
        nullableStringAdapter.toJson(writer, value.paidForNameEn)
        writer.name("paidForNameAr")
        nullableStringAdapter.toJson(writer, value.paidForNameAr)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for "TransactionResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("TransactionResponse")
        append(')')
    }
}
