/*
 * Reads and writes MortgageApplicationPaymentBreakDown with Moshi. fromJson collects the six
 * numeric keys into locals, skips unknown ones, and then builds the object, renaming four wire
 * keys to their property names. toJson writes the same six keys back under their wire names, so a
 * round trip keeps each value. Every field is optional, so a missing key or a JSON null never
 * causes an error.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageApplicationPaymentBreakDownJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageApplicationPaymentBreakDown>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalAmount",
        "dmtAmount",
        "dmtChargePercentage",
        "totalDariAmount",
        "dariAmount",
        "vatCharges",
    )

    /**
     * One boxed Double adapter serves all six fields, since each is a nullable number; the
     * "totalAmount" argument is only a name for error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalAmount",
        )

    override fun fromJson(reader: JsonReader): MortgageApplicationPaymentBreakDown {
        reader.beginObject()

        // Absent keys stay null, and a duplicated key keeps the last value read.
        var totalAmount: Double? = null
        var dmtAmount: Double? = null
        var dmtChargePercentage: Double? = null
        var totalDariAmount: Double? = null
        var dariAmount: Double? = null
        var vatCharges: Double? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key; for example
            // "vatCharges" gives 5 and fills vatCharges.
            when (reader.selectName(options)) {
                0 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> dmtAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> dmtChargePercentage = nullableDoubleAdapter.fromJson(reader)
                3 -> totalDariAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> dariAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> vatCharges = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals carry wire names and the constructor arguments carry property names; for
        // example dmtChargePercentage becomes feePercentage.
        return MortgageApplicationPaymentBreakDown(
            totalAmount = totalAmount,
            dmtAmount = dmtAmount,
            feePercentage = dmtChargePercentage,
            totalDariFeeWithVat = totalDariAmount,
            dariFee = dariAmount,
            dariFeeVat = vatCharges,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MortgageApplicationPaymentBreakDown?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and null amounts are emitted or dropped
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("dmtAmount")
        nullableDoubleAdapter.toJson(writer, value.dmtAmount)
        writer.name("dmtChargePercentage")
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
        return "GeneratedJsonAdapter(MortgageApplicationPaymentBreakDown)"
    }
}
