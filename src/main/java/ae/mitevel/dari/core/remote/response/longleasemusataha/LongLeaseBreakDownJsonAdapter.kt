/*
 * Converts a LongLeaseBreakDown to and from a JSON object using Moshi. The delegate adapters are
 * fetched from the given Moshi once, in the constructor, and reused on every call. fromJson
 * matches each key against a fixed list of names and stores the value in a local variable,
 * skipping keys it does not know. Once the object is closed it builds the result, and endDate is
 * the only field that must be present and non-null. toJson writes the same five keys back in a
 * fixed order.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

public class LongLeaseBreakDownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LongLeaseBreakDown>() {
  /**
   * The position of each name is the index that selectName returns, so the branches in fromJson
   * depend on this order; for example, "startDate" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "vatCharges",
      "totalAmount", "startDate", "endDate")

  /**
   * One adapter serves amount, vatCharges and totalAmount alike, and the boxed javaObjectType lets
   * it yield null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must supply one, or this
   * constructor throws.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "startDate")

  /**
   * This adapter is typed as non-null for endDate, but fromJson still checks its result for null.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "endDate")

  @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  public override fun fromJson(reader: JsonReader): LongLeaseBreakDown {
    // Every field starts as null, so a key missing from the JSON leaves it null; a repeated key
    // overwrites the earlier value.
    var amount: Double? = null
    var vatCharges: Double? = null
    var totalAmount: Double? = null
    var startDate: Date? = null
    var endDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        1 -> vatCharges = nullableDoubleAdapter.fromJson(reader)
        2 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        3 -> startDate = nullableDateAdapter.fromJson(reader)
        // A JSON null here throws at once, and the error names the key and the reader's path.
        4 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue moves past the whole value, nested objects included, before hasNext is
          // checked again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If endDate never appeared, missingProperty throws instead of building a partial object.
    return LongLeaseBreakDown(
        amount = amount,
        vatCharges = vatCharges,
        totalAmount = totalAmount,
        startDate = startDate,
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LongLeaseBreakDown?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null; whether a null name and value appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("vatCharges")
    nullableDoubleAdapter.toJson(writer, value.vatCharges)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    dateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LongLeaseBreakDown").append(')') }
}
