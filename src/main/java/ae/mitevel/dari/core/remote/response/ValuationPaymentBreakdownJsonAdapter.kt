/*
 * Converts ValuationPaymentBreakdown to and from JSON, using one shared nullable Double adapter
 * for all nine amounts. fromJson matches each key against a fixed options table, stores the value
 * in a local, skips unknown keys and builds the object once the closing brace is read. toJson
 * writes all nine keys in the same order, using the JSON names rather than the property names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class ValuationPaymentBreakdownJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValuationPaymentBreakdown>() {
  /**
   * The position in this list is the index selectName returns, so branches 0 to 8 in fromJson must
   * stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount",
      "municipalityVatCharges", "totalDmtAmount", "totalDariAmount", "dariAmount", "vatCharges",
      "investment", "commercial", "other")

  /**
   * Uses the boxed Double type so that both JSON null and absent keys can become Kotlin null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      kotlin.collections.emptySet(), "totalAmount")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ValuationPaymentBreakdown").append(')') }

  override fun fromJson(reader: JsonReader): ValuationPaymentBreakdown {
    var totalAmount: Double? = null
    var dmtFeeVat: Double? = null
    var totalDmtAmountWithVat: Double? = null
    var totalDariAmountWithVat: Double? = null
    var dariFee: Double? = null
    var dariVatCharges: Double? = null
    var investment: Double? = null
    var commercial: Double? = null
    var other: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        // The JSON key municipalityVatCharges lands in dmtFeeVat; the other renamed keys below
        // follow the same pattern.
        1 -> dmtFeeVat = nullableDoubleAdapter.fromJson(reader)
        2 -> totalDmtAmountWithVat = nullableDoubleAdapter.fromJson(reader)
        3 -> totalDariAmountWithVat = nullableDoubleAdapter.fromJson(reader)
        4 -> dariFee = nullableDoubleAdapter.fromJson(reader)
        5 -> dariVatCharges = nullableDoubleAdapter.fromJson(reader)
        6 -> investment = nullableDoubleAdapter.fromJson(reader)
        7 -> commercial = nullableDoubleAdapter.fromJson(reader)
        8 -> other = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No presence check or mask is needed: any amount that never appeared stays null and is passed
    // straight to the constructor.
    return ValuationPaymentBreakdown(
        totalAmount = totalAmount,
        dmtFeeVat = dmtFeeVat,
        totalDmtAmountWithVat = totalDmtAmountWithVat,
        totalDariAmountWithVat = totalDariAmountWithVat,
        dariFee = dariFee,
        dariVatCharges = dariVatCharges,
        investment = investment,
        commercial = commercial,
        other = other
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValuationPaymentBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys written here must match the options table, or fromJson would skip these values as
    // unknown.
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("municipalityVatCharges")
    nullableDoubleAdapter.toJson(writer, value_.dmtFeeVat)
    writer.name("totalDmtAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalDmtAmountWithVat)
    writer.name("totalDariAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalDariAmountWithVat)
    writer.name("dariAmount")
    nullableDoubleAdapter.toJson(writer, value_.dariFee)
    writer.name("vatCharges")
    nullableDoubleAdapter.toJson(writer, value_.dariVatCharges)
    writer.name("investment")
    nullableDoubleAdapter.toJson(writer, value_.investment)
    writer.name("commercial")
    nullableDoubleAdapter.toJson(writer, value_.commercial)
    writer.name("other")
    nullableDoubleAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
