/*
 * Converts between a JSON object and a PaymentBreakDownItem that holds three nullable amounts and
 * two nullable dates. fromJson walks the object's keys and sends each known key to one of two
 * field adapters, one for Double and one for Date. It builds the item once the object closes, and
 * toJson writes the same five names in a fixed order. Both field adapters are fetched from Moshi
 * once, at construction, so the Moshi passed in must be able to supply an adapter for Date or
 * construction fails.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PaymentBreakDownItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentBreakDownItem>() {
    /**
     * Indices 0 to 4 here are the branch numbers in fromJson, so reordering or inserting a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "endDate", "startDate", "totalAmount", "vatCharges")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "endDate")

    override fun fromJson(reader: JsonReader): PaymentBreakDownItem {
        // A key absent from the JSON leaves its variable null, and a key seen twice keeps its last
        // value.
        var amount: Double? = null
        var endDate: Date? = null
        var startDate: Date? = null
        var totalAmount: Double? = null
        var vatCharges: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = this.nullableDoubleAdapter.fromJson(reader)
                1 -> endDate = this.nullableDateAdapter.fromJson(reader)
                2 -> startDate = this.nullableDateAdapter.fromJson(reader)
                3 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                4 -> vatCharges = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentBreakDownItem(
                amount = amount,
                endDate = endDate,
                startDate = startDate,
                totalAmount = totalAmount,
                vatCharges = vatCharges
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentBreakDownItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("endDate")
        this.nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("startDate")
        this.nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("totalAmount")
        this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("vatCharges")
        this.nullableDoubleAdapter.toJson(writer, value_.vatCharges)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 characters of prefix, 20 of the type name and one for
     * the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentBreakDownItem").append(')')
    }
}
