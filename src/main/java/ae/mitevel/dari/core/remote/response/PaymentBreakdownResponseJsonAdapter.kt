/*
 * Converts JSON objects with the keys vatCharges, totalAmount and paymentGeneralDetailList to and
 * from PaymentBreakdownResponse. fromJson reads keys in any order and uses each key's index in
 * options to choose one of three delegate adapters. After endObject it checks that both required
 * fields were seen, then constructs the result. vatCharges is optional: an absent key and a JSON
 * null both leave it null. toJson writes the three keys in the same fixed order on every call.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentBreakdownResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentBreakdownResponse>() {
    /**
     * Positions 0 to 2 are the when branches in fromJson and must stay aligned with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vatCharges",
        "totalAmount",
        "paymentGeneralDetailList",
    )
    /**
     * Requests the boxed Double type, so a JSON null reads as null instead of failing, unlike
     * doubleAdapter below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "vatCharges",
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "totalAmount",
    )
    private val listOfPaymentGeneralDetailAdapter: JsonAdapter<List<PaymentGeneralDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentGeneralDetail::class.java,
            ),
            emptySet(),
            "paymentGeneralDetailList",
        )

    override fun fromJson(reader: JsonReader): PaymentBreakdownResponse {
        reader.beginObject()
        var vatCharges: Double? = null
        var totalAmount: Double? = null
        var paymentGeneralDetailList: List<PaymentGeneralDetail>? = null
        // When a key is repeated, the last value read is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, which keeps the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check because a missing or null vatCharges is a valid state and
                // passes through unchanged.
                0 -> vatCharges = nullableDoubleAdapter.fromJson(reader)
                // An explicit null for totalAmount throws here, but an absent totalAmount throws
                // only after the loop.
                1 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAmount",
                    "totalAmount",
                    reader,
                )

                2 -> paymentGeneralDetailList =
                    listOfPaymentGeneralDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentGeneralDetailList",
                            "paymentGeneralDetailList",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Example: {"totalAmount": 12.5, "paymentGeneralDetailList": []} yields vatCharges null,
        // totalAmount 12.5 and an empty list, while dropping the list key throws from
        // missingProperty.
        return PaymentBreakdownResponse(
            vatCharges = vatCharges,
            totalAmount = totalAmount ?: throw Util.missingProperty(
                "totalAmount",
                "totalAmount",
                reader,
            ),
            paymentGeneralDetailList = paymentGeneralDetailList
                ?: throw Util.missingProperty(
                    "paymentGeneralDetailList",
                    "paymentGeneralDetailList",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentBreakdownResponse?) {
        // Null is rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vatCharges")
        // When vatCharges is null, the writer's serializeNulls setting decides whether the key
        // appears in the output.
        nullableDoubleAdapter.toJson(writer, value.vatCharges)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("paymentGeneralDetailList")
        listOfPaymentGeneralDetailAdapter.toJson(writer, value.paymentGeneralDetailList)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PaymentBreakdownResponse")
        append(')')
    }
}
