/*
 * Moshi adapter for Fee. It reads and writes the keys charges, dariCharges and subTotal, and uses
 * one Charges delegate for both charge groups. fromJson collects the values into locals and builds
 * Fee at the end of the object. toJson writes the keys in that same order.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fee>() {
  /**
   * Index order here must match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("charges", "dariCharges",
      "subTotal")

  /**
   * This single delegate decodes and encodes both charges and dariCharges, so both share one
   * format.
   */
  private val nullableChargesAdapter: JsonAdapter<Charges?> = moshi.adapter(Charges::class.java,
      emptySet(), "charges")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "subTotal")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): Fee {
    var charges: Charges? = null
    var dariCharges: Charges? = null
    var subTotal: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options are skipped together with their values; keys that never appear leave
      // their field null.
      when (reader.selectName(options)) {
        0 -> charges = nullableChargesAdapter.fromJson(reader)
        1 -> dariCharges = nullableChargesAdapter.fromJson(reader)
        2 -> subTotal = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Fee(
        charges = charges,
        dariCharges = dariCharges,
        subTotal = subTotal
    )
  }

  /**
   * A null Fee throws here; use nullSafe to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: Fee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("charges")
    nullableChargesAdapter.toJson(writer, value_.charges)
    writer.name("dariCharges")
    nullableChargesAdapter.toJson(writer, value_.dariCharges)
    writer.name("subTotal")
    nullableDoubleAdapter.toJson(writer, value_.subTotal)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Fee").append(')')
  }
}
