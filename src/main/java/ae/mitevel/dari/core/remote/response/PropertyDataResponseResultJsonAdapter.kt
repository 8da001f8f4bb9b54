/*
 * Converts PropertyDataResponseResult to and from a JSON object keyed properties and totalCount.
 * fromJson matches each name against options by index. It hands list parsing to an adapter for
 * PropertyDataResponse elements taken from the shared Moshi instance, and reads totalCount as a
 * boxed Int. Neither key is required, so {} yields an instance with both fields null. toJson
 * writes the two keys in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class PropertyDataResponseResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PropertyDataResponseResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "totalCount")

  private val nullableListOfPropertyDataResponseAdapter: JsonAdapter<List<PropertyDataResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PropertyDataResponse::class.java),
      emptySet(), "properties")

  /**
   * javaObjectType selects the boxed Integer adapter, so a JSON null gives a null totalCount
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PropertyDataResponseResult").append(')') }

  public override fun fromJson(reader: JsonReader): PropertyDataResponseResult {
    var properties: List<PropertyDataResponse>? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> properties = nullableListOfPropertyDataResponseAdapter.fromJson(reader)
        1 -> totalCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is checked for presence here, so {"totalCount":3} gives properties null and
    // totalCount 3.
    return PropertyDataResponseResult(
        properties = properties,
        totalCount = totalCount,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PropertyDataResponseResult?) {
    if (value_ == null) {
      // Nullable values must go through a nullSafe wrapper instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    nullableListOfPropertyDataResponseAdapter.toJson(writer, value_.properties)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
