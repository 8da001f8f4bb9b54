/*
 * Converts FeeCharges to and from JSON objects for Moshi. Reading walks the object's keys once and
 * matches each against a fixed name table. The matched position picks which local variable
 * receives the value. Three shared nullable adapters for numbers, text and flags, plus one list
 * adapter, read and write each value. Once the object closes, the locals feed the FeeCharges
 * constructor, and paidBys is the only key that must be present and non-null. Writing emits the
 * same keys in the same table order. The name table, the when-branch indices and the write order
 * must stay in step whenever a property is added or removed.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only at construction, to look up the delegate adapters once. All
 * per-read values live in locals of fromJson, so the instance holds no state between calls and one
 * adapter can serve repeated reads and writes.
 */
class FeeChargesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeeCharges>() {
    /**
     * A name's position in this table is the index selectName returns. Entry 0 maps to branch 0 in
     * fromJson and entry 40 maps to paidBys. Inserting or reordering a name shifts every later
     * index and silently sends values to the wrong locals, with no error raised.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionFeeAmount",
        "transactionFeePaidBy",
        "transactionFeePaymentType",
        "transactionFeePaymentSubType",
        "adminFeeAmount",
        "adminFeeVatPercentage",
        "adminFeeVatAmount",
        "adminFeePaymentType",
        "adminFeePaymentSubType",
        "adminFeeTotalAmount",
        "transactionTotalAmount",
        "mortgageTransactionFeeAmount",
        "mortgageTransactionFeeMaxAmount",
        "mortgageTransactionFeePaidBy",
        "mortgageTransactionFeePercent",
        "mortgageTransactionFeePaymentType",
        "mortgageTransactionFeePaymentSubType",
        "mortgageAdminFeeAmount",
        "mortgageAdminFeeVatPercentage",
        "mortgageAdminFeeVatAmount",
        "mortgageAdminFeePaymentType",
        "mortgageAdminFeePaymentSubType",
        "mortgageAdminFeeTotalAmount",
        "mortgageTransactionTotalAmount",
        "liabilityAmount",
        "liabilityAmountPaidBy",
        "liabilityFeePaymentType",
        "liabilityFeePaymentSubType",
        "isVilla",
        "showTawteeqSection",
        "propertyRegFeeAmount",
        "propertyRegFeePaidBy",
        "propertyRegFeePaymentType",
        "propertyRegFeePaymentSubType",
        "unitRegFeeAmount",
        "unitRegFeePaidBy",
        "unitRegFeePaymentType",
        "unitRegFeePaymentSubType",
        "propertyRegTotalAmount",
        "totalAmount",
        "paidBys",
    )

    /**
     * Requests the boxed Double type so the delegate accepts and returns JSON null, which the
     * primitive double adapter would reject. This one instance serves every amount, percentage and
     * total property, not only the one named in the call.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "transactionFeeAmount")
    /**
     * Shared by every paid-by, payment type and subtype property, so a JSON null there reads as
     * null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transactionFeePaidBy")
    /**
     * Uses the boxed Boolean type, as the Double adapter does, so isVilla and showTawteeqSection
     * may be null or absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVilla")

    /**
     * Unlike the other delegates, this one is typed non-null, which matches paidBys being
     * required. Its element type is built at runtime as a parameterized type because erasure drops
     * the String argument from List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "paidBys")

    /**
     * Gives this adapter a fixed label for when it is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FeeCharges)"

    /**
     * Expects the reader to be at a JSON object; beginObject throws on anything else, including
     * JSON null. Example: {"isVilla":true,"paidBys":["A"],"extra":1} matches index 28, then 40,
     * then -1 for extra, which is skipped. The result is a FeeCharges with isVilla true, paidBys
     * [A] and every other property null.
     */
    override fun fromJson(reader: JsonReader): FeeCharges {
        // Every local starts as null, so a key absent from the input leaves its property null
        // instead of failing the read; only paidBys is checked after the loop.
        var transactionFeeAmount: Double? = null
        var transactionFeePaidBy: String? = null
        var transactionFeePaymentType: String? = null
        var transactionFeePaymentSubType: String? = null
        var adminFeeAmount: Double? = null
        var adminFeeVatPercentage: Double? = null
        var adminFeeVatAmount: Double? = null
        var adminFeePaymentType: String? = null
        var adminFeePaymentSubType: String? = null
        var adminFeeTotalAmount: Double? = null
        var transactionTotalAmount: Double? = null
        var mortgageTransactionFeeAmount: Double? = null
        var mortgageTransactionFeeMaxAmount: Double? = null
        var mortgageTransactionFeePaidBy: String? = null
        var mortgageTransactionFeePercent: Double? = null
        var mortgageTransactionFeePaymentType: String? = null
        var mortgageTransactionFeePaymentSubType: String? = null
        var mortgageAdminFeeAmount: Double? = null
        var mortgageAdminFeeVatPercentage: Double? = null
        var mortgageAdminFeeVatAmount: Double? = null
        var mortgageAdminFeePaymentType: String? = null
        var mortgageAdminFeePaymentSubType: String? = null
        var mortgageAdminFeeTotalAmount: Double? = null
        var mortgageTransactionTotalAmount: Double? = null
        var liabilityAmount: Double? = null
        var liabilityAmountPaidBy: String? = null
        var liabilityFeePaymentType: String? = null
        var liabilityFeePaymentSubType: String? = null
        var isVilla: Boolean? = null
        var showTawteeqSection: Boolean? = null
        var propertyRegFeeAmount: Double? = null
        var propertyRegFeePaidBy: String? = null
        var propertyRegFeePaymentType: String? = null
        var propertyRegFeePaymentSubType: String? = null
        var unitRegFeeAmount: Double? = null
        var unitRegFeePaidBy: String? = null
        var unitRegFeePaymentType: String? = null
        var unitRegFeePaymentSubType: String? = null
        var propertyRegTotalAmount: Double? = null
        var totalAmount: Double? = null
        var paidBys: List<String>? = null

        reader.beginObject()
        // Keys may arrive in any order. If a key is repeated, the later value overwrites the
        // earlier one, so the last occurrence wins.
        while (reader.hasNext()) {
            // When the key matches a table entry, selectName consumes it and returns its position.
            // When nothing matches, it returns -1 and leaves the key unread for the skip branch.
            when (reader.selectName(options)) {
                // Each branch hands the value to the delegate for its type. A value of the wrong
                // JSON kind, such as an array where a number is expected, makes the delegate throw
                // and aborts the whole read.
                0 -> transactionFeeAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> transactionFeePaidBy = nullableStringAdapter.fromJson(reader)
                2 -> transactionFeePaymentType = nullableStringAdapter.fromJson(reader)
                3 -> transactionFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                4 -> adminFeeAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> adminFeeVatPercentage = nullableDoubleAdapter.fromJson(reader)
                6 -> adminFeeVatAmount = nullableDoubleAdapter.fromJson(reader)
                7 -> adminFeePaymentType = nullableStringAdapter.fromJson(reader)
                8 -> adminFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                9 -> adminFeeTotalAmount = nullableDoubleAdapter.fromJson(reader)
                10 -> transactionTotalAmount = nullableDoubleAdapter.fromJson(reader)
                11 -> mortgageTransactionFeeAmount = nullableDoubleAdapter.fromJson(reader)
                12 -> mortgageTransactionFeeMaxAmount = nullableDoubleAdapter.fromJson(reader)
                13 -> mortgageTransactionFeePaidBy = nullableStringAdapter.fromJson(reader)
                14 -> mortgageTransactionFeePercent = nullableDoubleAdapter.fromJson(reader)
                15 -> mortgageTransactionFeePaymentType = nullableStringAdapter.fromJson(reader)
                16 -> mortgageTransactionFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                17 -> mortgageAdminFeeAmount = nullableDoubleAdapter.fromJson(reader)
                18 -> mortgageAdminFeeVatPercentage = nullableDoubleAdapter.fromJson(reader)
                19 -> mortgageAdminFeeVatAmount = nullableDoubleAdapter.fromJson(reader)
                20 -> mortgageAdminFeePaymentType = nullableStringAdapter.fromJson(reader)
                21 -> mortgageAdminFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                22 -> mortgageAdminFeeTotalAmount = nullableDoubleAdapter.fromJson(reader)
                23 -> mortgageTransactionTotalAmount = nullableDoubleAdapter.fromJson(reader)
                24 -> liabilityAmount = nullableDoubleAdapter.fromJson(reader)
                25 -> liabilityAmountPaidBy = nullableStringAdapter.fromJson(reader)
                26 -> liabilityFeePaymentType = nullableStringAdapter.fromJson(reader)
                27 -> liabilityFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                28 -> isVilla = nullableBooleanAdapter.fromJson(reader)
                29 -> showTawteeqSection = nullableBooleanAdapter.fromJson(reader)
                30 -> propertyRegFeeAmount = nullableDoubleAdapter.fromJson(reader)
                31 -> propertyRegFeePaidBy = nullableStringAdapter.fromJson(reader)
                32 -> propertyRegFeePaymentType = nullableStringAdapter.fromJson(reader)
                33 -> propertyRegFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                34 -> unitRegFeeAmount = nullableDoubleAdapter.fromJson(reader)
                35 -> unitRegFeePaidBy = nullableStringAdapter.fromJson(reader)
                36 -> unitRegFeePaymentType = nullableStringAdapter.fromJson(reader)
                37 -> unitRegFeePaymentSubType = nullableStringAdapter.fromJson(reader)
                38 -> propertyRegTotalAmount = nullableDoubleAdapter.fromJson(reader)
                39 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                // An explicit JSON null for paidBys is rejected at once with an exception naming
                // the property and the reader path; every other key accepts null.
                40 -> paidBys = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paidBys", "paidBys", reader)
                -1 -> {
                    // Both calls are needed. skipName drops the unmatched key, and skipValue
                    // discards its value, including any nested object or array, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before construction, which leaves the reader just past the closing
        // brace for a caller that keeps reading an enclosing document.
        reader.endObject()
        // The check for a missing paidBys runs only here, after the whole object is read, because
        // the key may appear anywhere in it. If it never appeared, an exception naming paidBys is
        // thrown and no FeeCharges is built.
        return FeeCharges(
            transactionFeeAmount = transactionFeeAmount,
            transactionFeePaidBy = transactionFeePaidBy,
            transactionFeePaymentType = transactionFeePaymentType,
            transactionFeePaymentSubType = transactionFeePaymentSubType,
            adminFeeAmount = adminFeeAmount,
            adminFeeVatPercentage = adminFeeVatPercentage,
            adminFeeVatAmount = adminFeeVatAmount,
            adminFeePaymentType = adminFeePaymentType,
            adminFeePaymentSubType = adminFeePaymentSubType,
            adminFeeTotalAmount = adminFeeTotalAmount,
            transactionTotalAmount = transactionTotalAmount,
            mortgageTransactionFeeAmount = mortgageTransactionFeeAmount,
            mortgageTransactionFeeMaxAmount = mortgageTransactionFeeMaxAmount,
            mortgageTransactionFeePaidBy = mortgageTransactionFeePaidBy,
            mortgageTransactionFeePercent = mortgageTransactionFeePercent,
            mortgageTransactionFeePaymentType = mortgageTransactionFeePaymentType,
            mortgageTransactionFeePaymentSubType = mortgageTransactionFeePaymentSubType,
            mortgageAdminFeeAmount = mortgageAdminFeeAmount,
            mortgageAdminFeeVatPercentage = mortgageAdminFeeVatPercentage,
            mortgageAdminFeeVatAmount = mortgageAdminFeeVatAmount,
            mortgageAdminFeePaymentType = mortgageAdminFeePaymentType,
            mortgageAdminFeePaymentSubType = mortgageAdminFeePaymentSubType,
            mortgageAdminFeeTotalAmount = mortgageAdminFeeTotalAmount,
            mortgageTransactionTotalAmount = mortgageTransactionTotalAmount,
            liabilityAmount = liabilityAmount,
            liabilityAmountPaidBy = liabilityAmountPaidBy,
            liabilityFeePaymentType = liabilityFeePaymentType,
            liabilityFeePaymentSubType = liabilityFeePaymentSubType,
            isVilla = isVilla,
            showTawteeqSection = showTawteeqSection,
            propertyRegFeeAmount = propertyRegFeeAmount,
            propertyRegFeePaidBy = propertyRegFeePaidBy,
            propertyRegFeePaymentType = propertyRegFeePaymentType,
            propertyRegFeePaymentSubType = propertyRegFeePaymentSubType,
            unitRegFeeAmount = unitRegFeeAmount,
            unitRegFeePaidBy = unitRegFeePaidBy,
            unitRegFeePaymentType = unitRegFeePaymentType,
            unitRegFeePaymentSubType = unitRegFeePaymentSubType,
            propertyRegTotalAmount = propertyRegTotalAmount,
            totalAmount = totalAmount,
            paidBys = paidBys ?: throw Util.missingProperty("paidBys", "paidBys", reader),
        )
    }

    /**
     * Writes one object with all 41 keys in table order. Null properties are passed to their
     * delegates as null. With Moshi's default writer settings such a key is left out of the output
     * entirely; it appears with a null value only when serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: FeeCharges?) {
        // Refuses a null FeeCharges instead of emitting JSON null, which leaves null handling to a
        // wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each name call must come directly before its value, because the writer pairs the pending
        // name with the next value written. Splitting or reordering a pair would attach values to
        // the wrong keys.
        writer.name("transactionFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.transactionFeeAmount)

        writer.name("transactionFeePaidBy")
        nullableStringAdapter.toJson(writer, value.transactionFeePaidBy)

        writer.name("transactionFeePaymentType")
        nullableStringAdapter.toJson(writer, value.transactionFeePaymentType)

        writer.name("transactionFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.transactionFeePaymentSubType)

        writer.name("adminFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.adminFeeAmount)

        writer.name("adminFeeVatPercentage")
        nullableDoubleAdapter.toJson(writer, value.adminFeeVatPercentage)

        writer.name("adminFeeVatAmount")
        nullableDoubleAdapter.toJson(writer, value.adminFeeVatAmount)

        writer.name("adminFeePaymentType")
        nullableStringAdapter.toJson(writer, value.adminFeePaymentType)

        writer.name("adminFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.adminFeePaymentSubType)

        writer.name("adminFeeTotalAmount")
        nullableDoubleAdapter.toJson(writer, value.adminFeeTotalAmount)

        writer.name("transactionTotalAmount")
        nullableDoubleAdapter.toJson(writer, value.transactionTotalAmount)

        writer.name("mortgageTransactionFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageTransactionFeeAmount)

        writer.name("mortgageTransactionFeeMaxAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageTransactionFeeMaxAmount)

        writer.name("mortgageTransactionFeePaidBy")
        nullableStringAdapter.toJson(writer, value.mortgageTransactionFeePaidBy)

        writer.name("mortgageTransactionFeePercent")
        nullableDoubleAdapter.toJson(writer, value.mortgageTransactionFeePercent)

        writer.name("mortgageTransactionFeePaymentType")
        nullableStringAdapter.toJson(writer, value.mortgageTransactionFeePaymentType)

        writer.name("mortgageTransactionFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.mortgageTransactionFeePaymentSubType)

        writer.name("mortgageAdminFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageAdminFeeAmount)

        writer.name("mortgageAdminFeeVatPercentage")
        nullableDoubleAdapter.toJson(writer, value.mortgageAdminFeeVatPercentage)

        writer.name("mortgageAdminFeeVatAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageAdminFeeVatAmount)

        writer.name("mortgageAdminFeePaymentType")
        nullableStringAdapter.toJson(writer, value.mortgageAdminFeePaymentType)

        writer.name("mortgageAdminFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.mortgageAdminFeePaymentSubType)

        writer.name("mortgageAdminFeeTotalAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageAdminFeeTotalAmount)

        writer.name("mortgageTransactionTotalAmount")
        nullableDoubleAdapter.toJson(writer, value.mortgageTransactionTotalAmount)

        writer.name("liabilityAmount")
        nullableDoubleAdapter.toJson(writer, value.liabilityAmount)

        writer.name("liabilityAmountPaidBy")
        nullableStringAdapter.toJson(writer, value.liabilityAmountPaidBy)

        writer.name("liabilityFeePaymentType")
        nullableStringAdapter.toJson(writer, value.liabilityFeePaymentType)

        writer.name("liabilityFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.liabilityFeePaymentSubType)

        writer.name("isVilla")
        nullableBooleanAdapter.toJson(writer, value.isVilla)

        writer.name("showTawteeqSection")
        nullableBooleanAdapter.toJson(writer, value.showTawteeqSection)

        writer.name("propertyRegFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.propertyRegFeeAmount)

        writer.name("propertyRegFeePaidBy")
        nullableStringAdapter.toJson(writer, value.propertyRegFeePaidBy)

        writer.name("propertyRegFeePaymentType")
        nullableStringAdapter.toJson(writer, value.propertyRegFeePaymentType)

        writer.name("propertyRegFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.propertyRegFeePaymentSubType)

        writer.name("unitRegFeeAmount")
        nullableDoubleAdapter.toJson(writer, value.unitRegFeeAmount)

        writer.name("unitRegFeePaidBy")
        nullableStringAdapter.toJson(writer, value.unitRegFeePaidBy)

        writer.name("unitRegFeePaymentType")
        nullableStringAdapter.toJson(writer, value.unitRegFeePaymentType)

        writer.name("unitRegFeePaymentSubType")
        nullableStringAdapter.toJson(writer, value.unitRegFeePaymentSubType)

        writer.name("propertyRegTotalAmount")
        nullableDoubleAdapter.toJson(writer, value.propertyRegTotalAmount)

        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)

        // paidBys is typed non-null, so this always writes an array, [] for an empty list. That
        // keeps the output readable by fromJson, which requires this key.
        writer.name("paidBys")
        listOfStringAdapter.toJson(writer, value.paidBys)
        // Ends the object. Moshi's writer throws here if a name is still waiting for its value.
        writer.endObject()
    }
}
