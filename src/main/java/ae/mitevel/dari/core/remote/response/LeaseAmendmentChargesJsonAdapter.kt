/*
 * Reads and writes LeaseAmendmentCharges as a JSON object with a single required number,
 * totalAmount, using Moshi's Double adapter. Other keys are skipped, and a missing or null
 * totalAmount throws rather than defaulting to zero.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [LeaseAmendmentCharges].
 */
class LeaseAmendmentChargesJsonAdapter(moshi: Moshi) : JsonAdapter<LeaseAmendmentCharges>() {
  val options: JsonReader.Options = JsonReader.Options.of("totalAmount")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(), "totalAmount")

  override fun toString(): String = "GeneratedJsonAdapter(LeaseAmendmentCharges)"

  override fun fromJson(reader: JsonReader): LeaseAmendmentCharges {
    var totalAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalAmount", "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue consumes both the unknown key and its whole value, even
          // a nested object or array, so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaseAmendmentCharges(
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader)
    )
  }

  /**
   * A null value throws, so callers writing nullable charges must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LeaseAmendmentCharges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
