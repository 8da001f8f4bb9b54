/*
 * Converts MortgageReleasePaymentBreakDown to and from a JSON object, reading "total" into
 * totalAmount and "chargesList" into a list of ChargeListItem. Reading skips unknown keys and
 * leaves absent ones null. Both properties are nullable and have no defaults, so the constructor
 * is called directly with no mask. Writing always names both keys and throws on a null object.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MortgageReleasePaymentBreakDownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageReleasePaymentBreakDown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "chargesList")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "totalAmount")

    /**
     * Types.newParameterizedType builds List<ChargeListItem>, so Moshi returns an adapter that
     * decodes each element as ChargeListItem.
     */
    private val nullableListOfChargeListItemAdapter:
            JsonAdapter<List<ChargeListItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        ChargeListItem::class.java), emptySet(), "chargesList")

    /**
     * Capacity 53 is the 21-character prefix plus the 31-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("MortgageReleasePaymentBreakDown")
            append(')') } 

    override fun fromJson(reader: JsonReader): MortgageReleasePaymentBreakDown {
        var totalAmount: Double? = null
        var chargesList: List<ChargeListItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) { 
                // Index 0 is "total", the JSON name of totalAmount. A repeated key overwrites the
                // earlier value.
                0 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                1 -> chargesList = this.nullableListOfChargeListItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MortgageReleasePaymentBreakDown(
            totalAmount = totalAmount,
            chargesList = chargesList
        )
    }

    override fun toJson(writer: JsonWriter, value_: MortgageReleasePaymentBreakDown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("chargesList")
        this.nullableListOfChargeListItemAdapter.toJson(writer, value_.chargesList)
        writer.endObject()
    }
}
