/*
 * Maps InitPaymentResponse to and from a JSON object with four required keys: an Int status, a
 * String responseMessage, a Long errorCode and a nested adPayPurchaseResponse. fromJson walks the
 * object's entries once and dispatches each key, by its index in options, to the matching adapter.
 * Only after endObject does it check that all four keys were present, and a repeated key
 * overwrites the earlier value. toJson writes the same four keys in the same fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitPaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "responseMessage", "errorCode", "adPayPurchaseResponse")

  /**
   * The primitive int and long adapters reject values that cannot be read exactly as that number
   * type, so a fractional or out-of-range status or errorCode throws instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "responseMessage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "errorCode")

  private val adPayPurchaseResponseAdapter: JsonAdapter<AdPayPurchaseResponse> =
      moshi.adapter(AdPayPurchaseResponse::class.java, emptySet(), "adPayPurchaseResponse")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InitPaymentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): InitPaymentResponse {
    var status: Int? = null
    var responseMessage: String? = null
    var errorCode: Long? = null
    var adPayPurchaseResponse: AdPayPurchaseResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          responseMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseMessage",
              "responseMessage", reader)
        }
        2 -> {
          errorCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
        }
        3 -> {
          adPayPurchaseResponse = adPayPurchaseResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("adPayPurchaseResponse", "adPayPurchaseResponse", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is consumed. For example, an object with
    // status and responseMessage but no errorCode reads to the end and then throws missingProperty
    // for errorCode.
    return InitPaymentResponse(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      responseMessage = responseMessage ?: throw Util.missingProperty("responseMessage",
          "responseMessage", reader),
      errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
      adPayPurchaseResponse = adPayPurchaseResponse ?: throw
          Util.missingProperty("adPayPurchaseResponse", "adPayPurchaseResponse", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InitPaymentResponse?): Unit {
    if (value_ == null) {
      // Callers that may hold a null response must wrap this adapter with nullSafe, which writes
      // JSON null instead of reaching this check.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("responseMessage")
    stringAdapter.toJson(writer, value_.responseMessage)
    writer.name("errorCode")
    longAdapter.toJson(writer, value_.errorCode)
    writer.name("adPayPurchaseResponse")
    adPayPurchaseResponseAdapter.toJson(writer, value_.adPayPurchaseResponse)
    writer.endObject()
  }
}
