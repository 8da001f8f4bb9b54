/*
 * Converts one intro page between a JSON object and IntroPageResponse, and all three string fields
 * are required. fromJson walks the object key by key, matching each name against options by
 * position, and collects values into local nullables. It builds the object only after endObject,
 * so key order in the input does not matter. Unknown keys are skipped, an explicit null throws an
 * unexpected-null error, and an absent key throws a missing-property error.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [IntroPageResponse].
 */
class IntroPageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntroPageResponse>() {
  /**
   * Index order here must match the when branches in fromJson: title is 0, desc 1 and imageUrl 2.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "imageUrl")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(IntroPageResponse)"

  override fun fromJson(reader: JsonReader): IntroPageResponse {
    var title: String? = null
    var desc: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example {"title":null} throws here at once, before any later key is read.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
            reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntroPageResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  /**
   * toJson writes the same three keys in fixed order and rejects a null value instead of writing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: IntroPageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
