/*
 * Reads and writes IntroResponse as an object with one required key, title. Its array value is
 * handed to a Moshi list adapter, which parses each element as an IntroPageResponse. Unknown keys
 * are skipped, and a null or absent array throws.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [IntroResponse].
 */
class IntroResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IntroResponse>() {
  val options: JsonReader.Options = JsonReader.Options.of("title")

  /**
   * Types.newParameterizedType makes Moshi resolve an adapter for a List of IntroPageResponse
   * rather than a raw List.
   */
  val listOfIntroPageResponseAdapter: JsonAdapter<List<IntroPageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntroPageResponse::class.java), setOf(), "pages")

  override fun toString(): String = "GeneratedJsonAdapter(IntroResponse)"

  override fun fromJson(reader: JsonReader): IntroResponse {
    var pages: List<IntroPageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pages = listOfIntroPageResponseAdapter.fromJson(reader) ?: throw
            // Both the property name pages and its JSON key title are passed, so error messages
            // name both.
            Util.unexpectedNull("pages", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IntroResponse(
        pages = pages ?: throw Util.missingProperty("pages", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IntroResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    listOfIntroPageResponseAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }
}
