/*
 * Converts AddPaymentCardRequest to and from JSON, where the Kotlin properties use different names
 * from the wire keys. For example, holderName is stored as "name_on_card" and expiryMonth as
 * "exp_month". All five fields are non-null Strings and share one String adapter. fromJson first
 * gathers values into nullable locals. It then applies two checks: an explicit JSON null fails
 * right away, and a key that never appeared fails once the object is closed.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPaymentCardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPaymentCardRequest>() {
    /**
     * Index order must match the when branches in fromJson; "cvv" is the only key identical to its
     * property name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name_on_card",
            "card_number",
            "exp_month",
            "exp_year",
            "cvv",
        )
    /**
     * The "holderName" argument is only the name passed to the lookup; this adapter reads and
     * writes all five card fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "holderName",
        )

    override fun fromJson(reader: JsonReader): AddPaymentCardRequest {
        reader.beginObject()
        var holderName: String? = null
        var cardNumber: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var cvv: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null such as "name_on_card": null is rejected here. The error
                    // names both the Kotlin property and the JSON key so the message points to the
                    // exact field.
                    holderName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "holderName",
                                "name_on_card",
                                reader,
                            )
                }

                1 -> {
                    cardNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cardNumber",
                                "card_number",
                                reader,
                            )
                }

                2 -> {
                    expiryMonth =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "expiryMonth",
                                "exp_month",
                                reader,
                            )
                }

                3 -> {
                    expiryYear =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "expiryYear",
                                "exp_year",
                                reader,
                            )
                }

                4 -> {
                    cvv =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                }

                -1 -> {
                    // Unrecognized keys are skipped together with their values, so extra fields
                    // sent by the other side do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The locals are still null only when a key was absent. For example, a body without "cvv"
        // gets through the loop, then throws missingProperty here, and no partial request is ever
        // built.
        return AddPaymentCardRequest(
            holderName = holderName ?: throw Util.missingProperty("holderName", "name_on_card", reader),
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader),
            expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "exp_month", reader),
            expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "exp_year", reader),
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddPaymentCardRequest?,
    ) {
        // Writing a null request is refused here; callers that need null output must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order using the snake_case names, which mirrors the options
        // table used for reading.
        writer.beginObject()
        writer.name("name_on_card")
        stringAdapter.toJson(writer, value.holderName)

        writer.name("card_number")
        stringAdapter.toJson(writer, value.cardNumber)

        writer.name("exp_month")
        stringAdapter.toJson(writer, value.expiryMonth)

        writer.name("exp_year")
        stringAdapter.toJson(writer, value.expiryYear)

        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPaymentCardRequest)"
}
