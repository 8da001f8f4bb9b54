/*
 * Converts a JSON object with four snake_case keys to and from a WalletTopUpResponse. Reading
 * matches each key against a fixed options table by index and hands the value to either the shared
 * String adapter or the card adapter. The response is built only after the object closes, so every
 * field is checked at the end. Writing emits the same four keys in a fixed order. The order of the
 * options table must match the numbered branches in fromJson.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletTopUpResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletTopUpResponse>() {
    /**
     * selectName returns the position of a key in this list, so the indices 0 to 3 used in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transaction_id",
        "transaction_reference",
        "amount",
        "payment_method"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")
    private val walletTopUpCardAdapter: JsonAdapter<WalletTopUpCard> =
        moshi.adapter(WalletTopUpCard::class.java, emptySet(), "cardUsed")
    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletTopUpResponse)"
    }

    /**
     * Locals start as null so an absent key can be told apart. An explicit JSON null throws
     * unexpectedNull at once, while an absent key throws missingProperty after endObject. If a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): WalletTopUpResponse {
        var transactionId: String? = null
        var transactionReference: String? = null
        var amount: String? = null
        var cardUsed: WalletTopUpCard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options yields -1.
            when (reader.selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "transactionId",
                    "transaction_id",
                    reader
                )

                1 -> transactionReference = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "transactionReference",
                    "transaction_reference",
                    reader
                )

                2 -> amount = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "amount",
                    "amount",
                    reader
                )

                3 -> cardUsed = walletTopUpCardAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "cardUsed",
                    "payment_method",
                    reader
                )

                -1 -> {
                    // The value is skipped along with the name so the reader stays on the next
                    // key. For example, an extra "status" entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties are required, and any one still null here aborts the parse.
        return WalletTopUpResponse(
            transactionId = transactionId ?: throw missingProperty(
                "transactionId",
                "transaction_id",
                reader
            ),
            transactionReference = transactionReference ?: throw missingProperty(
                "transactionReference",
                "transaction_reference",
                reader
            ),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            cardUsed = cardUsed ?: throw missingProperty("cardUsed", "payment_method", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletTopUpResponse?) {
        // A null value is rejected rather than written as JSON null. Callers who need null output
        // must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("transaction_reference")
        stringAdapter.toJson(writer, value.transactionReference)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("payment_method")
        walletTopUpCardAdapter.toJson(writer, value.cardUsed)
        writer.endObject()
    }
}
