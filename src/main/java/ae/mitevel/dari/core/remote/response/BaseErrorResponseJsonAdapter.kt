/*
 * Reads and writes BaseErrorResponse as a JSON object with the single key "result", handing its
 * value to the ErrorResponse adapter from Moshi.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
public class BaseErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BaseErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableErrorResponseAdapter: JsonAdapter<ErrorResponse?> =
      moshi.adapter(ErrorResponse::class.java, emptySet(), "error")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BaseErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): BaseErrorResponse {
    var error: ErrorResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "result" is optional. An absent key and an explicit null both leave error null, and if
        // the key repeats, the last value wins.
        0 -> error = nullableErrorResponseAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseErrorResponse(
        error = error)
  }

  /**
   * A null value throws; otherwise "result" is always written, even when error is null.
   */
  override fun toJson(writer: JsonWriter, value: BaseErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableErrorResponseAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
