/*
 * Reads and writes HomeLandingResponse as a JSON object with a single resourceIntent key, handing
 * the nested value to whatever adapter Moshi supplies for ResourceIntent. Unknown keys are
 * skipped, and both a null value and an absent key are rejected.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeLandingResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeLandingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resourceIntent")

  private val resourceIntentAdapter: JsonAdapter<ResourceIntent> =
      moshi.adapter(ResourceIntent::class.java, emptySet(), "resourceIntent")

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HomeLandingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): HomeLandingResponse {
    var resourceIntent: ResourceIntent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resourceIntent = resourceIntentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("resourceIntent", "resourceIntent", reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped before hasNext is checked again.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeLandingResponse(
      resourceIntent = resourceIntent ?: throw Util.missingProperty("resourceIntent",
          "resourceIntent", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeLandingResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resourceIntent")
    resourceIntentAdapter.toJson(writer, value_.resourceIntent)
    writer.endObject()
  }
}
