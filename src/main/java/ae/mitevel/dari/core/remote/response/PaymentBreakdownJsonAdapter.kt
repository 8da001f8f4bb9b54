/*
 * Converts a JSON object with the keys totalAmount and paymentGeneralDetailList to and from a
 * PaymentBreakdown, using Moshi's streaming reader and writer. fromJson reads the object's keys
 * once and matches each against the options table. It passes each value to the double adapter or
 * the list adapter, and builds the result only after endObject, so both fields can be checked for
 * presence together. The list adapter hands each element to whatever adapter the Moshi instance
 * resolves for PaymentGeneralDetail. toJson writes the same two keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentBreakdown>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering these
     * names means reordering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalAmount", "paymentGeneralDetailList")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "totalAmount",
    )
    /**
     * Built with a parameterized List<PaymentGeneralDetail> type, so Moshi's collection adapter
     * reads a JSON array one element at a time.
     */
    private val listOfPaymentGeneralDetailAdapter: JsonAdapter<List<PaymentGeneralDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentGeneralDetail::class.java,
            ),
            emptySet(),
            "paymentGeneralDetailList",
        )

    override fun fromJson(reader: JsonReader): PaymentBreakdown {
        reader.beginObject()
        var totalAmount: Double? = null
        var paymentGeneralDetailList: List<PaymentGeneralDetail>? = null
        // Keys may arrive in any order, and a key repeated in the input overwrites the earlier
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed with its value so that the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with a JSON null fails here at once, while an absent
                    // key fails later, when the object is built.
                    totalAmount =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalAmount",
                            "totalAmount",
                            reader,
                        )
                }

                1 -> paymentGeneralDetailList =
                    listOfPaymentGeneralDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentGeneralDetailList",
                            "paymentGeneralDetailList",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Both fields are required, and a missing one throws the exception from
        // Util.missingProperty, which names the property and the reader path.
        return PaymentBreakdown(
            totalAmount = totalAmount ?: throw Util.missingProperty(
                "totalAmount",
                "totalAmount",
                reader,
            ),
            paymentGeneralDetailList = paymentGeneralDetailList ?: throw Util.missingProperty(
                "paymentGeneralDetailList",
                "paymentGeneralDetailList",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentBreakdown?) {
        // Null is rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("paymentGeneralDetailList")
        listOfPaymentGeneralDetailAdapter.toJson(writer, value.paymentGeneralDetailList)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("PaymentBreakdown")
        append(')')
    }
}
