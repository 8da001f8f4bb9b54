/*
 * Converts PMAAddPropertyRequest to and from a JSON object with two keys, applicationId and
 * properties. The list goes through Moshi's adapter for List<PMAAddPropertyRequestItem>, which
 * uses whatever adapter the Moshi instance provides for each element. fromJson fills locals and
 * then calls the constructor directly, because neither parameter is given a default here.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PMAAddPropertyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PMAAddPropertyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "properties")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

  /**
   * Built from a parameterized List type so that Moshi can resolve an element adapter for
   * PMAAddPropertyRequestItem.
   */
  private val nullableListOfPMAAddPropertyRequestItemAdapter: JsonAdapter<List<PMAAddPropertyRequestItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PMAAddPropertyRequestItem::class.java), emptySet(), "properties")

  /**
   * Always returns an object: absent keys leave the matching property null, and unknown keys are
   * skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): PMAAddPropertyRequest {
    var applicationId: Long? = null
    var properties: List<PMAAddPropertyRequestItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> applicationId = nullableLongAdapter.fromJson(reader)
        1 -> properties = nullableListOfPMAAddPropertyRequestItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PMAAddPropertyRequest(
        applicationId = applicationId,
        properties = properties
    )
  }

  override fun toJson(writer: JsonWriter, value: PMAAddPropertyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value.applicationId)
    writer.name("properties")
    nullableListOfPMAAddPropertyRequestItemAdapter.toJson(writer, value.properties)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PMAAddPropertyRequest").append(')')
      }
}
