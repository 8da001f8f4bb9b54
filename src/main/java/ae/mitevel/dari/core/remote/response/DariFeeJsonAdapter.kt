/*
 * Reads and writes DariFee as a JSON object for Moshi, using one shared nullable Double adapter
 * for the three money fields and one Date adapter for the two dates. fromJson fills fields by key
 * in any order and skips unknown keys. toJson always writes the five keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class DariFeeJsonAdapter(moshi: Moshi) : JsonAdapter<DariFee>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "vatCharges", "totalAmount", "startDate", "endDate"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "amount"
    )
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered or this constructor throws. That adapter also decides the date text format.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "startDate"
    )

    /**
     * 29 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(DariFee)") }

    override fun fromJson(reader: JsonReader): DariFee {
        var amount: Double? = null
        var vatCharges: Double? = null
        var totalAmount: Double? = null
        var startDate: Date? = null
        var endDate: Date? = null

        // Any key left out of the JSON leaves its field null, and a repeated key keeps its last
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableDoubleAdapter.fromJson(reader)
                1 -> vatCharges = nullableDoubleAdapter.fromJson(reader)
                2 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> startDate = nullableDateAdapter.fromJson(reader)
                4 -> endDate = nullableDateAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DariFee(
            amount = amount,
            vatCharges = vatCharges,
            totalAmount = totalAmount,
            startDate = startDate,
            endDate = endDate
        )
    }

    override fun toJson(writer: JsonWriter, value: DariFee?) {
        // Throws only for a null fee itself; null amounts or dates inside it are handed on to the
        // field adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("vatCharges")
        nullableDoubleAdapter.toJson(writer, value.vatCharges)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }
}
