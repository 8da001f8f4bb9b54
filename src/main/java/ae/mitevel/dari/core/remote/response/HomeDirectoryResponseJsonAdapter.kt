/*
 * Converts JSON objects to and from HomeDirectoryResponse with Moshi's streaming reader and
 * writer. On reading, each key is matched against a fixed options table. The last value seen for
 * each field is kept, unknown keys are skipped, and the response is built only once all six string
 * fields hold non-null values. The JSON key "type" feeds the id property in both directions, while
 * the other five keys match their property names. One shared String adapter handles every field.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeDirectoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeDirectoryResponse>() {
  /**
   * Position in this list is the index that selectName returns, so the when branches in fromJson
   * depend on this exact order; inserting a key would shift every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "img", "title",
      "titleAr", "desc", "descAr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 43 is the exact length: 21 characters of prefix, 21 for the type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HomeDirectoryResponse").append(')') }

  public override fun fromJson(reader: JsonReader): HomeDirectoryResponse {
    var id: String? = null
    var img: String? = null
    var title: String? = null
    var titleAr: String? = null
    var desc: String? = null
    var descAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while a key that never appears is caught
          // later by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "type",
              reader)
        }
        1 -> {
          img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img",
              reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        3 -> {
          titleAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleAr",
              "titleAr", reader)
        }
        4 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
              reader)
        }
        5 -> {
          descAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descAr",
              "descAr", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeDirectoryResponse(
      id = id ?: throw Util.missingProperty("id", "type", reader),
      img = img ?: throw Util.missingProperty("img", "img", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      titleAr = titleAr ?: throw Util.missingProperty("titleAr", "titleAr", reader),
      desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
      descAr = descAr ?: throw Util.missingProperty("descAr", "descAr", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeDirectoryResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.id)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("titleAr")
    stringAdapter.toJson(writer, value_.titleAr)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("descAr")
    stringAdapter.toJson(writer, value_.descAr)
    writer.endObject()
  }
}
