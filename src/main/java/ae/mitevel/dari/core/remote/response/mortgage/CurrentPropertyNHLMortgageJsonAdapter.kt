/*
 * Hand-written Moshi adapter that converts CurrentPropertyNHLMortgage to and from a JSON object.
 * The constructor gets one delegate adapter per value type from the given Moshi, and fromJson and
 * toJson reuse these delegates for every field of that type. fromJson matches each key against a
 * fixed options table and stores its value in a local, then builds the data class once the object
 * ends. toJson writes all fourteen keys in table order. JSON names differ from property names for
 * four fields, so this class and the @Json annotations on the data class must name the same keys.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class CurrentPropertyNHLMortgageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentPropertyNHLMortgage>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contractNumber", "amount",
      "bankEn", "bankAr", "mortgageTypeEn", "mortgageTypeAr", "mortgageDegree", "issueDate",
      "expiryDate", "startDate", "endDate", "mortgageShares", "allShares", "isActive")

  /**
   * One String adapter serves contractNumber, both bank names and both type names; the last
   * argument only names the field this adapter was created for.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contractNumber")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mortgageDegree")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or this lookup fails when the adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "issueDate")

  /**
   * Builds the List<Long> type at runtime, because the generic argument is erased in
   * List::class.java.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "shares")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAllShares")

  /**
   * Starts every field as null, so any key missing from the JSON ends up as a null property. A key
   * that appears twice keeps its last value.
   */
  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): CurrentPropertyNHLMortgage {
    var contractNumber: String? = null
    var amount: Double? = null
    var bankEn: String? = null
    var bankAr: String? = null
    var typeEn: String? = null
    var typeAr: String? = null
    var mortgageDegree: Int? = null
    var issueDate: Date? = null
    var expiryDate: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var shares: List<Long>? = null
    var allShares: Boolean? = null
    var isActive: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; such keys are dropped with their values,
      // so extra server fields do not cause errors.
      when (reader.selectName(options)) {
        0 -> contractNumber = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        2 -> bankEn = nullableStringAdapter.fromJson(reader)
        3 -> bankAr = nullableStringAdapter.fromJson(reader)
        4 -> typeEn = nullableStringAdapter.fromJson(reader)
        5 -> typeAr = nullableStringAdapter.fromJson(reader)
        6 -> mortgageDegree = nullableIntAdapter.fromJson(reader)
        7 -> issueDate = nullableDateAdapter.fromJson(reader)
        8 -> expiryDate = nullableDateAdapter.fromJson(reader)
        9 -> startDate = nullableDateAdapter.fromJson(reader)
        10 -> endDate = nullableDateAdapter.fromJson(reader)
        11 -> shares = nullableListOfLongAdapter.fromJson(reader)
        12 -> allShares = nullableBooleanAdapter.fromJson(reader)
        13 -> isActive = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is checked before construction because every constructor parameter is nullable; the
    // local allShares goes to isAllShares.
    return CurrentPropertyNHLMortgage(
        contractNumber = contractNumber,
        amount = amount,
        bankEn = bankEn,
        bankAr = bankAr,
        typeEn = typeEn,
        typeAr = typeAr,
        mortgageDegree = mortgageDegree,
        issueDate = issueDate,
        expiryDate = expiryDate,
        startDate = startDate,
        endDate = endDate,
        shares = shares,
        isAllShares = allShares,
        isActive = isActive
    )
  }

  /**
   * A null object is rejected rather than written as JSON null; callers that need null must wrap
   * this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CurrentPropertyNHLMortgage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, and the writer's serializeNulls setting
    // decides whether such null entries appear in the output.
    writer.beginObject()
    writer.name("contractNumber")
    nullableStringAdapter.toJson(writer, value_.contractNumber)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("bankEn")
    nullableStringAdapter.toJson(writer, value_.bankEn)
    writer.name("bankAr")
    nullableStringAdapter.toJson(writer, value_.bankAr)
    writer.name("mortgageTypeEn")
    nullableStringAdapter.toJson(writer, value_.typeEn)
    writer.name("mortgageTypeAr")
    nullableStringAdapter.toJson(writer, value_.typeAr)
    writer.name("mortgageDegree")
    nullableIntAdapter.toJson(writer, value_.mortgageDegree)
    writer.name("issueDate")
    nullableDateAdapter.toJson(writer, value_.issueDate)
    writer.name("expiryDate")
    nullableDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value_.endDate)
    writer.name("mortgageShares")
    nullableListOfLongAdapter.toJson(writer, value_.shares)
    writer.name("allShares")
    nullableBooleanAdapter.toJson(writer, value_.isAllShares)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }

  /**
   * The 48 only presizes the builder; the text is always
   * GeneratedJsonAdapter(CurrentPropertyNHLMortgage).
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CurrentPropertyNHLMortgage").append(')')
  }
}
