/*
 * Reads and writes ActivityAllowedValidator JSON, with both fields mandatory. fromJson collects
 * values into nullable locals, then fails if either one stayed unset; toJson writes failureCode
 * before details. The details adapter is built for Map<String, List<String>>, so how its elements
 * are handled comes from whatever Moshi supplies for that type.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActivityAllowedValidatorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityAllowedValidator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "failureCode")

  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "details")

  override fun fromJson(reader: JsonReader): ActivityAllowedValidator {
    var failureCode: String? = null
    var details: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, with an error naming the field and the reader
        // path. An absent key is different: it is only caught after the loop.
        0 -> failureCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failureCode",
            "failureCode", reader)

        1 -> details = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "details", "details", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen reach this point as null and raise a missing-property error; for example,
    // {"failureCode":"X"} fails on details.
    return ActivityAllowedValidator(
        failureCode = failureCode ?: throw Util.missingProperty("failureCode", "failureCode",
            reader),
        details = details ?: throw Util.missingProperty("details", "details", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityAllowedValidator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("failureCode")
    stringAdapter.toJson(writer, value_.failureCode)
    writer.name("details")
    mapOfStringListOfStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * The capacity 46 equals 21 prefix characters, plus 24 for the type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivityAllowedValidator").append(')') }
}
