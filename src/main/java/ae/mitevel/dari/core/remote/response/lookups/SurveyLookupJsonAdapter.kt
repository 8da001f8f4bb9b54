/*
 * Converts SurveyLookup values to and from JSON objects, handing each field to a Moshi adapter for
 * nullable Long or String. fromJson gathers values by key index and builds the result after the
 * object closes, and toJson writes the three keys in fixed order.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurveyLookupJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyLookup>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, and 1 and 2 are the
   * two name keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "professionClassNameE",
      "professionClassNameA")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "professionClassNameE")

  override fun fromJson(reader: JsonReader): SurveyLookup {
    var id: Long? = null
    var professionClassNameE: String? = null
    var professionClassNameA: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves null, since no field
      // is required.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> professionClassNameE = nullableStringAdapter.fromJson(reader)
        2 -> professionClassNameA = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyLookup(
        id = id,
        professionClassNameE = professionClassNameE,
        professionClassNameA = professionClassNameA
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyLookup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("professionClassNameE")
    nullableStringAdapter.toJson(writer, value_.professionClassNameE)
    writer.name("professionClassNameA")
    nullableStringAdapter.toJson(writer, value_.professionClassNameA)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact label length: 21 for the prefix, 12 for SurveyLookup and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SurveyLookup").append(')') }
}
