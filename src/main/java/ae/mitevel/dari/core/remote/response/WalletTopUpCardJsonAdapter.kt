/*
 * Reads and writes WalletTopUpCard JSON, where last4 and brand are both required strings. fromJson
 * fills two locals while scanning keys. It rejects an explicit null at once and an absent key only
 * after the object ends. toJson writes both keys back under their JSON names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class WalletTopUpCardJsonAdapter(moshi: Moshi) : JsonAdapter<WalletTopUpCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last4", "brand")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "last4Digits")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WalletTopUpCard").append(')') }

  override fun fromJson(reader: JsonReader): WalletTopUpCard {
    var last4Digits: String? = null
    var scheme: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          last4Digits = stringAdapter.fromJson(reader)
          // A JSON null for last4 fails here, and the error names both the property and the JSON
          // key.
          if (last4Digits == null) {
              throw Util.unexpectedNull("last4Digits", "last4", reader)
          }
        }
        1 -> {
          scheme = stringAdapter.fromJson(reader)
          if (scheme == null) {
              throw Util.unexpectedNull("scheme", "brand", reader)
          }
        }
      }
    }
    reader.endObject()
    // This is checked only after endObject, so a key that never appeared throws missingProperty;
    // for example, {"last4":"1234"} fails on brand.
    return WalletTopUpCard(
        last4Digits = last4Digits ?: throw Util.missingProperty("last4Digits", "last4", reader),
        scheme = scheme ?: throw Util.missingProperty("scheme", "brand", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletTopUpCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4Digits)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.scheme)
    writer.endObject()
  }
}
