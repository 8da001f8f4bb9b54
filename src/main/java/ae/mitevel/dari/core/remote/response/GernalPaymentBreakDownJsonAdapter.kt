/*
 * Reads and writes GernalPaymentBreakDown JSON where every amount is optional. Absent keys and
 * JSON nulls both end up as null, and unknown keys are skipped. A single boxed-Double adapter
 * handles all four fields in both directions.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GernalPaymentBreakDownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GernalPaymentBreakDown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "dariAmount",
      "dmtAmount", "vatCharges")

  /**
   * javaObjectType asks Moshi for the boxed java.lang.Double adapter, which accepts and writes
   * null, unlike the primitive double adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

  public override fun fromJson(reader: JsonReader): GernalPaymentBreakDown {
    var totalAmount: Double? = null
    var dariAmount: Double? = null
    var dmtAmount: Double? = null
    var vatCharges: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of the options list, and a repeated key keeps its last value.
      when (reader.selectName(this.options)) {
        0 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
        1 -> dariAmount = this.nullableDoubleAdapter.fromJson(reader)
        2 -> dmtAmount = this.nullableDoubleAdapter.fromJson(reader)
        3 -> vatCharges = this.nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GernalPaymentBreakDown(
        totalAmount = totalAmount,
        dariAmount = dariAmount,
        dmtAmount = dmtAmount,
        vatCharges = vatCharges
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GernalPaymentBreakDown?) {
    // Only the whole object must be non-null; wrapping this adapter in nullSafe() writes a JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    // Null amounts go to the writer as nullValue, so whether the key appears depends on the
    // writer's serializeNulls setting.
    this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("dariAmount")
    this.nullableDoubleAdapter.toJson(writer, value_.dariAmount)
    writer.name("dmtAmount")
    this.nullableDoubleAdapter.toJson(writer, value_.dmtAmount)
    writer.name("vatCharges")
    this.nullableDoubleAdapter.toJson(writer, value_.vatCharges)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 for the prefix, plus 22 for the type name, plus 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GernalPaymentBreakDown").append(')') }
}
