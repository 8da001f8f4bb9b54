/*
 * Converts between JSON objects and ForceUpdate, where all five fields are required. fromJson
 * collects each known key into a local nullable, rejects JSON nulls and skips unknown keys. It
 * builds ForceUpdate only after endObject, once every field has been seen. toJson writes the same
 * five keys in a fixed order. The three Moshi adapters are created once in the constructor and
 * shared by fields of the same type.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForceUpdateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ForceUpdate>() {
  /**
   * Order matters: selectName returns the position in this list, 0 for id through 4 for enabled,
   * and the when branches in fromJson match on that position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "configName",
      "configValue", "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This one Boolean adapter serves both active and enabled, and stringAdapter likewise serves
   * configName and configValue.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "configName")

  public override fun fromJson(reader: JsonReader): ForceUpdate {
    var id: Long? = null
    var active: Boolean? = null
    var configName: String? = null
    var configValue: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null is rejected with an error
      // naming the field.
      when (reader.selectName(this.options)) {
        0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> active = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        2 -> configName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configName",
            "configName", reader)
        3 -> configValue = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configValue",
            "configValue", reader)
        4 -> enabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported here rather than in the loop; for example, an object lacking
    // enabled passes the loop and then fails on the last argument.
    return ForceUpdate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        configName = configName ?: throw Util.missingProperty("configName", "configName", reader),
        configValue = configValue ?: throw Util.missingProperty("configValue", "configValue",
            reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForceUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("active")
    this.booleanAdapter.toJson(writer, value_.active)
    writer.name("configName")
    this.stringAdapter.toJson(writer, value_.configName)
    writer.name("configValue")
    this.stringAdapter.toJson(writer, value_.configValue)
    writer.name("enabled")
    this.booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 for GeneratedJsonAdapter(, 11 for ForceUpdate and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ForceUpdate").append(')') }
}
