/*
 * Converts RepresentativeResponse to and from a JSON object with the keys "unified" and "eid",
 * where "unified" maps to the unifiedNumber property. Both fields go through one nullable String
 * adapter. A missing key or a JSON null therefore leaves the property null instead of failing.
 * Unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RepresentativeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RepresentativeResponse>() {
  /**
   * Indices follow this order, 0 for "unified" and 1 for "eid", and must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unified", "eid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "unifiedNumber")

  @Suppress("DEPRECATION"
      , "UNUSED_ANONYMOUS_PARAMETER")
  override fun fromJson(reader: JsonReader): RepresentativeResponse {
    var unifiedNumber: String? = null
    var eid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
        // If a key repeats, each read overwrites the last, so the final occurrence wins.
        1 -> eid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RepresentativeResponse(
        unifiedNumber = unifiedNumber,
        eid = eid
    )
  }

  override fun toJson(writer: JsonWriter, value_: RepresentativeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unified")
    nullableStringAdapter.toJson(writer, value_.unifiedNumber)
    writer.name("eid")
    nullableStringAdapter.toJson(writer, value_.eid)
    writer.endObject()
  }

  /**
   * The capacity fits the result exactly: "GeneratedJsonAdapter(" is 21 chars,
   * "RepresentativeResponse" 22 and ")" 1, giving 44.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("RepresentativeResponse").append(')')
  }
}
