/*
 * Converts between a JSON object and a PaymentBreakDown made of three nested breakdown items and
 * nine nullable amounts. The nested items after, before and due go to a PaymentBreakDownItem
 * adapter taken from Moshi, so their inner keys are parsed there. Every number goes through one
 * shared Double adapter. fromJson gathers fields in any order, ignores unknown keys and builds the
 * result after the closing brace, while toJson emits all twelve names in the fixed order of the
 * options list.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentBreakDownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentBreakDown>() {
    /**
     * Position in this list is the index returned by selectName, so after is 0 and totalDariAmount
     * is 11, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("after", "annualAmount",
            "before", "due", "registrationPercentage", "registrationTotalAmount", "totalAmount",
            "totalRentAmountToBePaid", "totalVatToBePaid", "dariRegAmount", "vatOnRegistration",
            "totalDariAmount")

    /**
     * This one adapter serves all three nested item fields: after, before and due.
     */
    private val nullablePaymentBreakDownItemAdapter:
            JsonAdapter<PaymentBreakDownItem?> = moshi.adapter(PaymentBreakDownItem::class.java,
            emptySet(), "after")

    /**
     * One Double adapter covers all nine numeric fields, so any change to how amounts are read
     * affects every one of them.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "annualAmount")

    override fun fromJson(reader: JsonReader): PaymentBreakDown {
        // Each variable starts null, so a response missing a key yields a null field rather than
        // an error.
        var after: PaymentBreakDownItem? = null
        var annualAmount: Double? = null
        var before: PaymentBreakDownItem? = null
        var due: PaymentBreakDownItem? = null
        var registrationPercentage: Double? = null
        var registrationTotalAmount: Double? = null
        var totalAmount: Double? = null
        var totalRentAmountToBePaid: Double? = null
        var totalVatToBePaid: Double? = null
        var dariRegAmount: Double? = null
        var vatOnRegistration: Double? = null
        var totalDariAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The item adapter consumes the whole nested value, which leaves the reader at the
                // next key of this object.
                0 -> after = this.nullablePaymentBreakDownItemAdapter.fromJson(reader)
                1 -> annualAmount = this.nullableDoubleAdapter.fromJson(reader)
                2 -> before = this.nullablePaymentBreakDownItemAdapter.fromJson(reader)
                3 -> due = this.nullablePaymentBreakDownItemAdapter.fromJson(reader)
                4 -> registrationPercentage = this.nullableDoubleAdapter.fromJson(reader)
                5 -> registrationTotalAmount = this.nullableDoubleAdapter.fromJson(reader)
                6 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                7 -> totalRentAmountToBePaid = this.nullableDoubleAdapter.fromJson(reader)
                8 -> totalVatToBePaid = this.nullableDoubleAdapter.fromJson(reader)
                9 -> dariRegAmount = this.nullableDoubleAdapter.fromJson(reader)
                10 -> vatOnRegistration = this.nullableDoubleAdapter.fromJson(reader)
                11 -> totalDariAmount = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is skipped along with its value, including any nested
                    // objects or arrays, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentBreakDown(
                after = after,
                annualAmount = annualAmount,
                before = before,
                due = due,
                registrationPercentage = registrationPercentage,
                registrationTotalAmount = registrationTotalAmount,
                totalAmount = totalAmount,
                totalRentAmountToBePaid = totalRentAmountToBePaid,
                totalVatToBePaid = totalVatToBePaid,
                dariRegAmount = dariRegAmount,
                vatOnRegistration = vatOnRegistration,
                totalDariAmount = totalDariAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentBreakDown?) {
        // Null input is rejected here, and callers that need null support must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether the name and null actually
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("after")
        this.nullablePaymentBreakDownItemAdapter.toJson(writer, value_.after)
        writer.name("annualAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.annualAmount)
        writer.name("before")
        this.nullablePaymentBreakDownItemAdapter.toJson(writer, value_.before)
        writer.name("due")
        this.nullablePaymentBreakDownItemAdapter.toJson(writer, value_.due)
        writer.name("registrationPercentage")
        this.nullableDoubleAdapter.toJson(writer, value_.registrationPercentage)
        writer.name("registrationTotalAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.registrationTotalAmount)
        writer.name("totalAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalRentAmountToBePaid")
        this.nullableDoubleAdapter.toJson(writer, value_.totalRentAmountToBePaid)
        writer.name("totalVatToBePaid")
        this.nullableDoubleAdapter.toJson(writer, value_.totalVatToBePaid)
        writer.name("dariRegAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.dariRegAmount)
        writer.name("vatOnRegistration")
        this.nullableDoubleAdapter.toJson(writer, value_.vatOnRegistration)
        writer.name("totalDariAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.totalDariAmount)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for PaymentBreakDown and one for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentBreakDown").append(')')
    }
}
