/*
 * Converts MusatahaRegistrationPaymentBreakdown to and from JSON with Moshi's streaming reader and
 * writer. fromJson walks the object once, matches each key against the options table, and reads
 * every matched value through one shared nullable Double adapter. toJson writes the five JSON keys
 * in a fixed order. No key is required, so any subset of keys, including none, yields an object.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MusatahaRegistrationPaymentBreakdownJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusatahaRegistrationPaymentBreakdown>() {
    /**
     * Each name's position here is its branch number in fromJson's when, so reordering this list
     * without the branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalAmount",
            "totalDmtAmount",
            "totalDariAmount",
            "dariAmount",
            "vatCharges",
        )

    /**
     * One adapter serves all five fields; the field name passed is only the first one's.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalAmount",
        )

    @Suppress("ktlint:standard:function-signature")
    override fun fromJson(reader: JsonReader): MusatahaRegistrationPaymentBreakdown {
        // Locals start null, so a key missing from the input leaves its property null instead of
        // failing.
        var totalAmount: Double? = null
        var totalDmtAmountWithVat: Double? = null
        var totalDariAmountWithVat: Double? = null
        var dariFee: Double? = null
        var dariVatCharges: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> totalDmtAmountWithVat = nullableDoubleAdapter.fromJson(reader)
                2 -> totalDariAmountWithVat = nullableDoubleAdapter.fromJson(reader)
                3 -> dariFee = nullableDoubleAdapter.fromJson(reader)
                4 -> dariVatCharges = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value are consumed to keep the reader aligned, so
                    // {"extra":1,"totalAmount":5.0} still yields totalAmount 5.0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusatahaRegistrationPaymentBreakdown(
            totalAmount = totalAmount,
            totalDmtAmountWithVat = totalDmtAmountWithVat,
            totalDariAmountWithVat = totalDariAmountWithVat,
            dariFee = dariFee,
            dariVatCharges = dariVatCharges,
        )
    }

    @Suppress("ktlint:standard:function-signature")
    override fun toJson(writer: JsonWriter, value_: MusatahaRegistrationPaymentBreakdown?) {
        // A null breakdown is refused here; callers must wrap the adapter with nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The JSON names are written, not the property names, so the output reads back through
        // fromJson.
        writer.beginObject()
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("totalDmtAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalDmtAmountWithVat)
        writer.name("totalDariAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalDariAmountWithVat)
        writer.name("dariAmount")
        nullableDoubleAdapter.toJson(writer, value_.dariFee)
        writer.name("vatCharges")
        nullableDoubleAdapter.toJson(writer, value_.dariVatCharges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusatahaRegistrationPaymentBreakdown)"
}
