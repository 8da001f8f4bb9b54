/*
 * Reads and writes PaymentBreakdown as a JSON object whose keys match its property names. All
 * three values are required: a JSON null for any of them throws while reading, and an absent key
 * throws once the object has been read. Because no defaults apply, no mask or reflection is
 * needed. toJson always writes the three keys in the same order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PaymentBreakdownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentBreakdown>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "startDate", "endDate", "paidInAdvanceYears"
    )

    /**
     * Both dates share one adapter taken from the Moshi instance, so their JSON form depends on
     * whichever Date adapter that instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    /**
     * This is the primitive int type, so a JSON null cannot be stored and is turned into an
     * unexpectedNull error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "paidInAdvanceYears")

    override fun fromJson(reader: JsonReader): PaymentBreakdown {
        var startDate: Date? = null
        var endDate: Date? = null
        var paidInAdvanceYears: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                }
                1 -> {
                    endDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                }
                2 -> {
                    paidInAdvanceYears = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paidInAdvanceYears", "paidInAdvanceYears", reader)
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in property order, so when several keys are absent the error names
        // startDate first.
        return PaymentBreakdown(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            paidInAdvanceYears = paidInAdvanceYears ?: throw Util.missingProperty("paidInAdvanceYears", "paidInAdvanceYears", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentBreakdown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startDate")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        dateAdapter.toJson(writer, value.endDate)
        writer.name("paidInAdvanceYears")
        intAdapter.toJson(writer, value.paidInAdvanceYears)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(PaymentBreakdown)")
    }
}
