/*
 * Reads and writes Resource as a JSON object with a string "type" and an array "contents" of
 * Content items. A string adapter handles type, and a list adapter built for List<Content> handles
 * contents. Either field fails at once on an explicit null. Either also fails after the object
 * ends if it was never seen. Unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Resource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "contents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  /**
   * The parameterized List<Content> type makes Moshi supply an adapter that reads a JSON array
   * element by element as Content.
   */
  private val listOfContentAdapter: JsonAdapter<List<Content>> = moshi.adapter<List<Content>>(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "contents")

  @Suppress("DEPRECATION"
      , "UNUSED_ANONYMOUS_PARAMETER")
  override fun fromJson(reader: JsonReader): Resource {
    var type: String? = null
    var contents: List<Content>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          // An empty array yields an empty list and is accepted; only a JSON null is rejected.
          contents = listOfContentAdapter.fromJson(reader)
          if (contents == null) {
            throw unexpectedNull("contents", "contents", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required: an object holding only "type" throws for contents, even though
    // an empty list would be valid.
    return Resource(
        type = type ?: throw missingProperty("type", "type", reader),
        contents = contents ?: throw missingProperty("contents", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Resource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("contents")
    listOfContentAdapter.toJson(writer, value_.contents)
    writer.endObject()
  }

  /**
   * Sized as 21 + 8 + 1 = 30 characters for "GeneratedJsonAdapter(Resource)".
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Resource").append(')')
  }
}
