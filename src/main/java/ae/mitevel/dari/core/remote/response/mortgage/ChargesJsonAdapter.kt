/*
 * Converts between a JSON object with the keys amount, vatAmount, vatPercentage and itemTotal and
 * a Charges value, carrying each key as a nullable Double. fromJson walks the object once and
 * matches each name against options. A repeated key keeps its last value, and a key absent from
 * the JSON stays null. toJson writes the four keys back in a fixed order through the same shared
 * Double adapter.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargesJsonAdapter(moshi: Moshi) : JsonAdapter<Charges>() {
    /**
     * fromJson's when branches rely on indexes 0 to 3 following this order, so inserting a key
     * shifts every later index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "vatAmount", "vatPercentage", "itemTotal")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): Charges {
        var amount: Double? = null
        var vatAmount: Double? = null
        var vatPercentage: Double? = null
        var itemTotal: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableDoubleAdapter.fromJson(reader)
                1 -> vatAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> vatPercentage = nullableDoubleAdapter.fromJson(reader)
                3 -> itemTotal = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName left the name unconsumed, so the name and
                    // then its whole value, nested or not, must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Charges(
            amount = amount,
            vatAmount = vatAmount,
            vatPercentage = vatPercentage,
            itemTotal = itemTotal
        )
    }

    override fun toJson(writer: JsonWriter, value: Charges?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("vatAmount")
        nullableDoubleAdapter.toJson(writer, value.vatAmount)
        writer.name("vatPercentage")
        nullableDoubleAdapter.toJson(writer, value.vatPercentage)
        writer.name("itemTotal")
        nullableDoubleAdapter.toJson(writer, value.itemTotal)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Charges)": 21 + 7 + 1
     * characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Charges").append(')')
    }
}
