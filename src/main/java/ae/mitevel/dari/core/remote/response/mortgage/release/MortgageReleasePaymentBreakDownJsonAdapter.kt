/*
 * Converts MortgageReleasePaymentBreakDown to and from a JSON object with six nullable numeric
 * fields. Several JSON keys differ from the property names: dmtChargePercentage, totalDariAmount,
 * dariAmount and vatCharges. Reading matches each key by its index in options and passes every
 * value to one shared Double adapter. Writing emits all six keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageReleasePaymentBreakDownJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageReleasePaymentBreakDown>() {
    /**
     * The order of these names sets the index that selectName returns, so this list and the
     * branches in fromJson must be changed together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "dmtAmount", "dmtChargePercentage", "totalDariAmount", "dariAmount", "vatCharges")
    /**
     * One boxed Double adapter serves all six fields, and a key that is absent leaves its property
     * null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

    override fun fromJson(reader: JsonReader): MortgageReleasePaymentBreakDown {
        var total: Double? = null
        var dmtAmount: Double? = null
        var feePercentage: Double? = null
        var totalDariFeeWithVat: Double? = null
        var dariFee: Double? = null
        var dariFeeVat: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = nullableDoubleAdapter.fromJson(reader)
                1 -> dmtAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> feePercentage = nullableDoubleAdapter.fromJson(reader)
                3 -> totalDariFeeWithVat = nullableDoubleAdapter.fromJson(reader)
                4 -> dariFee = nullableDoubleAdapter.fromJson(reader)
                5 -> dariFeeVat = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MortgageReleasePaymentBreakDown(total, dmtAmount, feePercentage, totalDariFeeWithVat, dariFee, dariFeeVat)
    }

    override fun toJson(writer: JsonWriter, value: MortgageReleasePaymentBreakDown?) {
        if (value == null) {
            // Only a null top-level value is rejected here, so callers that need to write one must
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value.total)
        writer.name("dmtAmount")
        nullableDoubleAdapter.toJson(writer, value.dmtAmount)
        writer.name("dmtChargePercentage")
        // Properties go out under their JSON names, for example feePercentage is written as
        // dmtChargePercentage, so reading the output back with fromJson fills the same properties.
        nullableDoubleAdapter.toJson(writer, value.feePercentage)
        writer.name("totalDariAmount")
        nullableDoubleAdapter.toJson(writer, value.totalDariFeeWithVat)
        writer.name("dariAmount")
        nullableDoubleAdapter.toJson(writer, value.dariFee)
        writer.name("vatCharges")
        nullableDoubleAdapter.toJson(writer, value.dariFeeVat)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("MortgageReleasePaymentBreakDown")
            append(')')
        }
    }
}
