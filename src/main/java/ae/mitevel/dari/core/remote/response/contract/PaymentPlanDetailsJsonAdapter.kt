/*
 * Reads and writes PaymentPlanDetails as a JSON object with three optional keys, each routed to
 * its own nullable adapter for Double, Date or Boolean. fromJson gathers values by options index
 * and builds the object positionally, and toJson emits the keys in the same order.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PaymentPlanDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentPlanDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentAmount",
        "paymentDate",
        "isFirstPayment",
    )

    /**
     * The boxed Double type matches the nullable property, so a JSON null reads as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "paymentAmount")

    /**
     * The Date format comes from whatever Date adapter the supplied Moshi provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "paymentDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstPayment")

    /**
     * A missing key and an explicit null both leave a field null, and unknown keys are skipped.
     * For {"paymentAmount":250.5,"x":[1]} the result has paymentAmount 250.5 and the other two
     * fields null.
     */
    override fun fromJson(reader: JsonReader): PaymentPlanDetails {
        var paymentAmount: Double? = null
        var paymentDate: Date? = null
        var isFirstPayment: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> paymentDate = nullableDateAdapter.fromJson(reader)
                2 -> isFirstPayment = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so they must follow the constructor's declaration order:
        // amount, date, flag.
        return PaymentPlanDetails(
            paymentAmount,
            paymentDate,
            isFirstPayment
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentPlanDetails?) {
        // Null input throws instead of writing a bare JSON null; nullable call sites need
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paymentAmount")
        nullableDoubleAdapter.toJson(writer, value_.paymentAmount)
        writer.name("paymentDate")
        nullableDateAdapter.toJson(writer, value_.paymentDate)
        writer.name("isFirstPayment")
        nullableBooleanAdapter.toJson(writer, value_.isFirstPayment)
        writer.endObject()
    }

    /**
     * The capacity 40 equals 21 for the prefix, plus 18 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentPlanDetails").append(')')
    }
}
