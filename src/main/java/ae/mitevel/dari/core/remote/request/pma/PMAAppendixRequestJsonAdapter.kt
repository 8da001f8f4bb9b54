/*
 * Reads and writes PMAAppendixRequest as a JSON object with two keys, sharing one adapter for
 * both. fromJson collects each value in a local chosen by the key's index in the options table and
 * builds the request once the object closes. toJson always emits both keys, appendixAr first.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for PMAAppendixRequest.
 *
 * Reads and writes `appendixAr`/`appendixEn` as nullable strings.
 */
class PMAAppendixRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PMAAppendixRequest>() {
  /**
   * Index 0 is appendixAr and 1 is appendixEn, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appendixAr", "appendixEn")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appendixAr")

  override fun fromJson(reader: JsonReader): PMAAppendixRequest {
    var appendixAr: String? = null
    var appendixEn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appendixAr = nullableStringAdapter.fromJson(reader)
        1 -> appendixEn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unmatched key gives -1 without being consumed, so both the name and its value are
          // skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PMAAppendixRequest(appendixAr = appendixAr, appendixEn = appendixEn)
  }

  override fun toJson(writer: JsonWriter, value_: PMAAppendixRequest?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("appendixAr")
    nullableStringAdapter.toJson(writer, value.appendixAr)
    writer.name("appendixEn")
    nullableStringAdapter.toJson(writer, value.appendixEn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PMAAppendixRequest)"
}
