/*
 * Converts between JSON and TransactionContainer, reading "recordsTotal" as an int and "data" as a
 * list of TransactionResponse. Both keys must be present and non-null or parsing fails, and other
 * keys are skipped. Writing emits the same two keys in that order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordsTotal", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalTransactions")

  /**
   * Each list element is decoded by whatever adapter the Moshi instance supplies for
   * TransactionResponse, so the rules for parsing elements live there.
   */
  private val listOfTransactionResponseAdapter:
      JsonAdapter<List<TransactionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionResponse::class.java),
      emptySet(), "transactions")

  override fun fromJson(reader: JsonReader): TransactionContainer {
    var totalTransactions: Int? = null
    var transactions: List<TransactionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate keys overwrite: with two "recordsTotal" entries, the last one is kept.
        0 -> totalTransactions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTransactions",
            "recordsTotal", reader)

        1 -> transactions = listOfTransactionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactions",
            "data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty "data" array is accepted and yields an empty list; only a missing or null array
    // fails.
    return TransactionContainer(
        totalTransactions = totalTransactions ?: throw Util.missingProperty("totalTransactions",
            "recordsTotal", reader),
        transactions = transactions ?: throw Util.missingProperty("transactions", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordsTotal")
    intAdapter.toJson(writer, value.totalTransactions)
    writer.name("data")
    listOfTransactionResponseAdapter.toJson(writer, value.transactions)
    writer.endObject()
  }

  /**
   * The 42 passed to buildString is only an initial capacity for the builder.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TransactionContainer").append(')') }
}
