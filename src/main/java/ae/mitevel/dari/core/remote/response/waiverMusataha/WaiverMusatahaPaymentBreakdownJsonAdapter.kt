/*
 * Converts WaiverMusatahaPaymentBreakdown to and from JSON with Moshi, mapping three properties to
 * different JSON names: totalDariFeeWithVat is read and written as "totalDariAmount", dariFee as
 * "dariAmount" and dariFeeVat as "vatCharges". fromJson walks the object once, matching each key
 * against options and storing values in locals. It builds the data class only after the object is
 * closed, so required fields are checked together at the end. toJson writes the same six keys in a
 * fixed order, so its output read back by fromJson yields equal values.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WaiverMusatahaPaymentBreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WaiverMusatahaPaymentBreakdown>() {
    /**
     * The order of these names fixes the index that selectName returns, and the when branches 0 to
     * 5 in fromJson depend on it. Inserting or reordering a name shifts every later branch onto
     * the wrong property.
     */
    val options: JsonReader.Options = JsonReader.Options
        .of(
            "totalAmount", "dmtAmount", "dmtChargePercentage", "totalDariAmount", "dariAmount",
            "vatCharges",
        )

    /**
     * This boxed Double adapter is shared by the three nullable properties, so a JSON null becomes
     * a Kotlin null instead of failing.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    /**
     * This adapter is used for the three required fee properties, both when reading and when
     * writing.
     */
    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "totalDariFeeWithVat")

    override fun fromJson(reader: JsonReader): WaiverMusatahaPaymentBreakdown {
        // The required fees are also kept nullable while reading, so a key absent from the input
        // stays null and can be detected after the loop. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var totalAmount: Double? = null
        var dmtAmount: Double? = null
        var dmtChargePercentage: Double? = null
        var totalDariFeeWithVat: Double? = null
        var dariFee: Double? = null
        var dariFeeVat: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                }

                1 -> {
                    dmtAmount = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    dmtChargePercentage = nullableDoubleAdapter.fromJson(reader)
                }

                // An explicit JSON null for a required fee throws through Util.unexpectedNull,
                // naming both the Kotlin property and the JSON key. For example,
                // "totalDariAmount": null fails here.
                3 -> {
                    totalDariFeeWithVat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalDariFeeWithVat",
                        "totalDariAmount",
                        reader
                    )
                }

                4 -> {
                    dariFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dariFee",
                        "dariAmount",
                        reader
                    )
                }

                5 -> {
                    dariFeeVat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dariFeeVat",
                        "vatCharges",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This must follow the loop, so that the reader is left past the closing brace before the
        // caller reads on.
        reader.endObject()

        // A required fee that is still null here never appeared in the object, so
        // Util.missingProperty throws. The three nullable values pass through as read and are null
        // when absent. Example: {"dariAmount":5,"vatCharges":0.25} reads dariFee 5.0 and
        // dariFeeVat 0.25, then fails on totalDariFeeWithVat.
        return WaiverMusatahaPaymentBreakdown(
            totalDariFeeWithVat = totalDariFeeWithVat
                ?: throw Util.missingProperty(
                    "totalDariFeeWithVat",
                    "totalDariAmount",
                    reader
                ),
            dariFee = dariFee
                ?: throw Util.missingProperty("dariFee", "dariAmount", reader),
            dariFeeVat = dariFeeVat
                ?: throw Util.missingProperty("dariFeeVat", "vatCharges", reader),
            totalAmount = totalAmount,
            dmtAmount = dmtAmount,
            dmtChargePercentage = dmtChargePercentage
        )
    }

    /**
     * A null value is rejected outright; callers that need nullable output must wrap the adapter
     * with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: WaiverMusatahaPaymentBreakdown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value.totalAmount)
        writer.name("dmtAmount")
        nullableDoubleAdapter.toJson(writer, value.dmtAmount)
        writer.name("dmtChargePercentage")
        nullableDoubleAdapter.toJson(writer, value.dmtChargePercentage)
        // The JSON names are written here, not the Kotlin names, so the output matches what
        // fromJson expects.
        writer.name("totalDariAmount")
        doubleAdapter.toJson(writer, value.totalDariFeeWithVat)
        writer.name("dariAmount")
        doubleAdapter.toJson(writer, value.dariFee)
        writer.name("vatCharges")
        doubleAdapter.toJson(writer, value.dariFeeVat)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WaiverMusatahaPaymentBreakdown)"
}
