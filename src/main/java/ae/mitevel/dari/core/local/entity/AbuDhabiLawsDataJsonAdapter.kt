/*
 * Converts AbuDhabiLawsData to and from a JSON object with the keys icon, title and url. It uses
 * an Int adapter and one String adapter, shared by title and url, both taken from the given Moshi
 * at construction.
 */
package ae.mitevel.dari.core.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AbuDhabiLawsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AbuDhabiLawsData>() {
  /**
   * selectName returns a key's index in this list (icon 0, title 1, url 2) or -1 for any other
   * key, so reordering the list breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * An explicit null value throws at once, unknown keys are skipped, and a repeated key keeps its
   * last value. For example, {"icon":3,"title":"A"} throws missingProperty for url after the
   * object ends.
   */
  public override fun fromJson(reader: JsonReader): AbuDhabiLawsData {
    var icon: Int? = null
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AbuDhabiLawsData(
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AbuDhabiLawsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order is always icon, title, url.
    writer.beginObject()
    writer.name("icon")
    intAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 38 is the length of GeneratedJsonAdapter(AbuDhabiLawsData).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AbuDhabiLawsData").append(')')
    }
}
