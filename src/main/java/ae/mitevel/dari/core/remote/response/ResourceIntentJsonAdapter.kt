/*
 * Reads and writes ResourceIntent as a JSON object with the keys key, value, value_identifier,
 * type and resource, where value_identifier maps to the valueIdentifier property. The four string
 * fields share one non-null String adapter. The nested object goes through a Resource adapter
 * taken from the same Moshi instance. Parsing stores each field in a local nullable variable and
 * rejects an explicit JSON null as soon as it is read. Only after the object closes does it check
 * that every field was present. Unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ResourceIntentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResourceIntent>() {
  /**
   * Positions 0 to 4 here are the numbers matched by the when branches in fromJson, so this order
   * and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "value_identifier", "type", "resource")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "key")

  private val resourceAdapter: JsonAdapter<Resource> = moshi.adapter<Resource>(Resource::class.java, emptySet(), "resource")

  @Suppress("DEPRECATION"
      , "UNUSED_ANONYMOUS_PARAMETER")
  override fun fromJson(reader: JsonReader): ResourceIntent {
    // Locals start as null, so after the loop null means the key never appeared, because an
    // explicit null has already thrown.
    var key: String? = null
    var value_: String? = null
    var valueIdentifier: String? = null
    var type: String? = null
    var resource: Resource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw unexpectedNull("value__", "value", reader)
          }
        }
        2 -> {
          valueIdentifier = stringAdapter.fromJson(reader)
          if (valueIdentifier == null) {
            throw unexpectedNull("valueIdentifier", "value_identifier", reader)
          }
        }
        3 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type", "type", reader)
          }
        }
        4 -> {
          // The whole nested object is consumed here before the loop moves to the next key.
          resource = resourceAdapter.fromJson(reader)
          if (resource == null) {
            throw unexpectedNull("resource", "resource", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the presence checks, so a missing-property error is raised only
    // after all keys have been read.
    reader.endObject()
    // For example, {"key":"a","value":"b","type":"t","resource":{...}} leaves valueIdentifier null
    // and fails naming value_identifier.
    return ResourceIntent(
        key = key ?: throw missingProperty("key", "key", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader),
        valueIdentifier = valueIdentifier ?: throw missingProperty("valueIdentifier",
            "value_identifier", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        resource = resource ?: throw missingProperty("resource", "resource", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResourceIntent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written in a fixed order, because every property is non-null.
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("value_identifier")
    stringAdapter.toJson(writer, value_.valueIdentifier)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("resource")
    resourceAdapter.toJson(writer, value_.resource)
    writer.endObject()
  }

  /**
   * 21 chars for "GeneratedJsonAdapter(", 14 for "ResourceIntent" and 1 for ")" give the 36
   * reserved.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ResourceIntent").append(')')
  }
}
