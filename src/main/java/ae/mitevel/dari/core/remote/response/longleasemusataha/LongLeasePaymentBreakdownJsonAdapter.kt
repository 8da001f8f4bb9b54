/*
 * Converts LongLeasePaymentBreakdown to and from a JSON object with Moshi. fromJson walks the
 * object's names, matches each one by index against options, and reads its value through one of
 * two delegate adapters that the Moshi instance supplies once, at construction. One delegate
 * handles the nullable Double fields and the other handles the nullable LongLeaseBreakDown fields.
 * Names that are not in options are skipped, and names that are absent leave their field null.
 * toJson writes every field under the same names, in the same order as options.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LongLeasePaymentBreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LongLeasePaymentBreakdown>() {
    /**
     * The position of each name here is the case number in fromJson's when, so inserting, removing
     * or reordering a name shifts every later case, and both must change together.
     */
    private val options = JsonReader.Options.of(
        "annualAmount",
        "totalAmount",
        "registrationPercentage",
        "registrationTotalAmount",
        "due",
        "before",
        "after",
        "totalRentAmountToBePaid",
        "totalVatToBePaid",
        "dariRegAmount",
        "vatOnRegistration",
        "totalDariAmount",
    )

    /**
     * Uses the boxed Double type, whose standard Moshi adapter returns null for JSON null instead
     * of failing as a primitive double would.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "annualAmount")

    /**
     * One instance is shared by due, before and after, which all decode the same nested object
     * shape.
     */
    private val nullableLongLeaseBreakDownAdapter = moshi.adapter<LongLeaseBreakDown?>(LongLeaseBreakDown::class.java, emptySet(), "due")

    /**
     * Every local starts null, so a missing key and an explicit JSON null both end as null, and a
     * repeated key keeps its last value. For example, {"due":null,"foo":1,"totalAmount":5.0} gives
     * totalAmount 5.0 and every other field null.
     */
    override fun fromJson(reader: JsonReader): LongLeasePaymentBreakdown {
        reader.beginObject()
        var annualAmount: Double? = null
        var totalAmount: Double? = null
        var registrationPercentage: Double? = null
        var registrationTotalAmount: Double? = null
        var due: LongLeaseBreakDown? = null
        var before: LongLeaseBreakDown? = null
        var after: LongLeaseBreakDown? = null
        var totalRentAmountToBePaid: Double? = null
        var totalVatToBePaid: Double? = null
        var dariRegAmount: Double? = null
        var vatOnRegistration: Double? = null
        var totalDariAmount: Double? = null

        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 when the name is unknown.
            when (reader.selectName(options)) {
                0 -> annualAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> registrationPercentage = nullableDoubleAdapter.fromJson(reader)
                3 -> registrationTotalAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> due = nullableLongLeaseBreakDownAdapter.fromJson(reader)
                5 -> before = nullableLongLeaseBreakDownAdapter.fromJson(reader)
                6 -> after = nullableLongLeaseBreakDownAdapter.fromJson(reader)
                7 -> totalRentAmountToBePaid = nullableDoubleAdapter.fromJson(reader)
                8 -> totalVatToBePaid = nullableDoubleAdapter.fromJson(reader)
                9 -> dariRegAmount = nullableDoubleAdapter.fromJson(reader)
                10 -> vatOnRegistration = nullableDoubleAdapter.fromJson(reader)
                11 -> totalDariAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown name, both the name and its whole value, including any nested
                    // object or array, must be consumed so the next hasNext sees the following
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop ends only when hasNext is false, so the reader is at the closing brace that
        // endObject expects.
        reader.endObject()
        return LongLeasePaymentBreakdown(
            annualAmount = annualAmount,
            totalAmount = totalAmount,
            registrationPercentage = registrationPercentage,
            registrationTotalAmount = registrationTotalAmount,
            due = due,
            before = before,
            after = after,
            totalRentAmountToBePaid = totalRentAmountToBePaid,
            totalVatToBePaid = totalVatToBePaid,
            dariRegAmount = dariRegAmount,
            vatOnRegistration = vatOnRegistration,
            totalDariAmount = totalDariAmount
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need nullable output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LongLeasePaymentBreakdown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // These literal names must match the strings in options, or written JSON would not read
        // back into the same fields.
        writer.beginObject()
        writer.name("annualAmount")
        nullableDoubleAdapter.toJson(writer, value_.annualAmount)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("registrationPercentage")
        nullableDoubleAdapter.toJson(writer, value_.registrationPercentage)
        writer.name("registrationTotalAmount")
        nullableDoubleAdapter.toJson(writer, value_.registrationTotalAmount)
        writer.name("due")
        nullableLongLeaseBreakDownAdapter.toJson(writer, value_.due)
        writer.name("before")
        nullableLongLeaseBreakDownAdapter.toJson(writer, value_.before)
        writer.name("after")
        nullableLongLeaseBreakDownAdapter.toJson(writer, value_.after)
        writer.name("totalRentAmountToBePaid")
        nullableDoubleAdapter.toJson(writer, value_.totalRentAmountToBePaid)
        writer.name("totalVatToBePaid")
        nullableDoubleAdapter.toJson(writer, value_.totalVatToBePaid)
        writer.name("dariRegAmount")
        nullableDoubleAdapter.toJson(writer, value_.dariRegAmount)
        writer.name("vatOnRegistration")
        nullableDoubleAdapter.toJson(writer, value_.vatOnRegistration)
        writer.name("totalDariAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalDariAmount)
        writer.endObject()
    }
    /**
     * Gives a fixed label naming the target class, seen when the adapter is printed or logged.
     */
    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(").append("LongLeasePaymentBreakdown").append(')') }
    }
}
