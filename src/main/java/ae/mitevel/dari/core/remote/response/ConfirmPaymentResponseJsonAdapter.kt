/*
 * Converts ConfirmPaymentResponse to and from a JSON object with two numeric fields, amount and
 * totalAmount, using Moshi. fromJson reads the names in any order into nullable locals, skips any
 * other key, and builds the response only after the object closes, so a field that is missing or
 * explicitly null makes parsing throw. toJson writes both fields in a fixed order and refuses a
 * null value.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfirmPaymentResponse>() {
    /**
     * selectName returns 0 for amount, 1 for totalAmount and -1 for any other key, so this order
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "totalAmount")

    /**
     * One Double adapter serves both fields; the field name passed here only labels Moshi's error
     * reports.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): ConfirmPaymentResponse {
        var amount: Double? = null
        var totalAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, so it is reported as an unexpected
                    // null rather than later as a missing property.
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                }

                1 -> {
                    totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalAmount",
                        "totalAmount",
                        reader
                    )
                }

                -1  -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicated name keeps the last value read; a field never seen is still null, e.g.
        // {"amount": 5.0} fails on totalAmount.
        val result = ConfirmPaymentResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty(
                "totalAmount",
                "totalAmount",
                reader
            )
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: ConfirmPaymentResponse?) {
        // The adapter is not null-safe by itself; callers that need null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse").append(')')
    }
}
