/*
 * Reads and writes AdPayPurchaseResponse, translating between the property paymentRedirectionUrl
 * and the JSON key "tokenid". Both fields use one String adapter. When reading, both must be
 * present and non-null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdPayPurchaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdPayPurchaseResponse>() {
  /**
   * Options holds JSON names, not property names, so index 1 matches "tokenid". A key spelled
   * paymentRedirectionUrl falls to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "tokenid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): AdPayPurchaseResponse {
    var status: String? = null
    var paymentRedirectionUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        // Errors report both the property name and the JSON name "tokenid", so a failure can be
        // traced from either side.
        1 -> paymentRedirectionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentRedirectionUrl",
            "tokenid", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdPayPurchaseResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        paymentRedirectionUrl = paymentRedirectionUrl ?: throw Util.missingProperty("paymentRedirectionUrl",
            "tokenid", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdPayPurchaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    // Writing uses the JSON name again, so the output round-trips through fromJson.
    writer.name("tokenid")
    stringAdapter.toJson(writer, value_.paymentRedirectionUrl)
    writer.endObject()
  }

  /**
   * The capacity 43 matches the output: 21 prefix characters, 21 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AdPayPurchaseResponse").append(')') }
}
