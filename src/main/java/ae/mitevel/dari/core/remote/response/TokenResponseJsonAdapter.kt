/*
 * Converts between JSON and TokenResponse, mapping snake_case keys such as "access_token" and
 * "expires_in" onto the camelCase properties. Reading requires access_token, expires_in and
 * token_type to be present and non-null, while refresh_token may be absent or null. Writing emits
 * all four keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  /**
   * Index positions here drive the when in fromJson: 0 is access_token, 1 refresh_token, 2
   * expires_in and 3 token_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token", "expires_in",
      "token_type")

  /**
   * Shared by accessToken and type. It is the non-null string adapter, so the nullable refresh
   * token gets its own adapter below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refreshToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expirationMilli")

  override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expirationMilli: Long? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)

        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        // expires_in is read as a long number and stored unchanged in expirationMilli.
        2 -> expirationMilli = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationMilli",
            "expires_in", reader)

        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "token_type",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local at this point means the key never appeared. For example, a body with only
    // access_token and token_type fails on expirationMilli.
    return TokenResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        refreshToken = refreshToken,
        expirationMilli = expirationMilli ?: throw Util.missingProperty("expirationMilli",
            "expires_in", reader),
        type = type ?: throw Util.missingProperty("type", "token_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value.expirationMilli)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }
}
