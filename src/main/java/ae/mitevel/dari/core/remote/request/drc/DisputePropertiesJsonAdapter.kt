/*
 * Converts DisputeProperties to and from a JSON object with a single plotIds array, handing the
 * array itself to a Moshi list-of-Long adapter.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisputePropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisputeProperties>() {
  /**
   * Name table for selectName: index 0 is plotIds, and any other name comes back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plotIds")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "plotIds")

  override fun fromJson(reader: JsonReader): DisputeProperties {
    var plotIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for plotIds throws rather than yielding an empty list; if the key repeats,
          // the last value read wins.
          plotIds = listOfLongAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("plotIds", "plotIds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without plotIds fails here, so {} throws while {"plotIds":[]} gives an empty list.
    return DisputeProperties(
        plotIds = plotIds ?: throw Util.missingProperty("plotIds", "plotIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    writer.name("plotIds")
    listOfLongAdapter.toJson(writer, value_.plotIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisputeProperties)"
}
