/*
 * Converts UAEPassRequestBody to and from JSON for Moshi, using one String adapter for both
 * fields. Reading skips unknown names and throws if either field is JSON null or absent, and
 * writing emits both fields under their JSON names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ktlint:standard:max-line-length",
  "ktlint:standard:annotation",
)
public class UAEPassRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UAEPassRequestBody>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("UAEPassRequestBody").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "mobileForTest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uaePassAuthToken")

  public override fun fromJson(reader: JsonReader): UAEPassRequestBody? {
    var uaePassAuthToken: String? = null
    var mobileForTest: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails immediately with both the Kotlin and JSON names plus the reader path,
        // and a repeated key keeps its last value.
        0 -> uaePassAuthToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uaePassAuthToken", "authToken", reader)
        1 -> mobileForTest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileForTest", "mobileForTest", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been consumed, and the error again
    // reports both names.
    return UAEPassRequestBody(
      uaePassAuthToken = uaePassAuthToken ?: throw Util.missingProperty("uaePassAuthToken", "authToken", reader),
      mobileForTest = mobileForTest ?: throw Util.missingProperty("mobileForTest", "mobileForTest", reader)
    )
  }

  /**
   * The first write requires a non-null value, and the rest writes only the two declared fields.
   */
  public override fun toJson(writer: JsonWriter, value: UAEPassRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    stringAdapter.toJson(writer, value.uaePassAuthToken)
    writer.name("mobileForTest")
    stringAdapter.toJson(writer, value.mobileForTest)
    writer.endObject()
  }
}
