/*
 * Maps PropertyMortgage to and from a JSON object with fourteen keys. The adapter fields are
 * looked up once from the Moshi instance, and each one serves every property of its type. fromJson
 * collects values into local nullable variables as names arrive in any order, then builds the
 * object after endObject; no key is required. toJson writes the keys back under the same JSON
 * names, so renamed keys round-trip.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyMortgageShare
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class PropertyMortgageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PropertyMortgage>() {
  /**
   * Four keys differ from the property names: mortgageTypeEn and mortgageTypeAr fill typeEn and
   * typeAr, mortgageDegree fills degree, and allShares fills isAllShares. Each name's position is
   * its branch number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contractNumber", "amount",
      "bankEn", "bankAr", "mortgageTypeEn", "mortgageTypeAr", "issueDate", "expiryDate", "startDate",
      "endDate", "mortgageDegree", "allShares", "isActive", "mortgageShares")

  /**
   * Reused for all five String properties, not just contractNumber.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contractNumber")

  /**
   * The boxed Double adapter lets a JSON null become a null amount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Moshi has no built-in adapter for java.util.Date, so this lookup relies on one registered with
   * the Moshi instance. That adapter sets the date format for all four date fields.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "issueDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "degree")

  /**
   * Serves both isAllShares and isActive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllShares")

  private val nullableListOfCurrentPropertyMortgageShareAdapter:
      JsonAdapter<List<CurrentPropertyMortgageShare>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CurrentPropertyMortgageShare::class.java), emptySet(), "mortgageShares")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PropertyMortgage").append(')') }

  public override fun fromJson(reader: JsonReader): PropertyMortgage {
    var contractNumber: String? = null
    var amount: Double? = null
    var bankEn: String? = null
    var bankAr: String? = null
    var typeEn: String? = null
    var typeAr: String? = null
    var issueDate: Date? = null
    var expiryDate: Date? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var degree: Int? = null
    var isAllShares: Boolean? = null
    var isActive: Boolean? = null
    var mortgageShares: List<CurrentPropertyMortgageShare>? = null
    reader.beginObject()
    // A JSON null sets the matching field to null. A key repeated in the input overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contractNumber = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        2 -> bankEn = nullableStringAdapter.fromJson(reader)
        3 -> bankAr = nullableStringAdapter.fromJson(reader)
        4 -> typeEn = nullableStringAdapter.fromJson(reader)
        5 -> typeAr = nullableStringAdapter.fromJson(reader)
        6 -> issueDate = nullableDateAdapter.fromJson(reader)
        7 -> expiryDate = nullableDateAdapter.fromJson(reader)
        8 -> startDate = nullableDateAdapter.fromJson(reader)
        9 -> endDate = nullableDateAdapter.fromJson(reader)
        10 -> degree = nullableIntAdapter.fromJson(reader)
        11 -> isAllShares = nullableBooleanAdapter.fromJson(reader)
        12 -> isActive = nullableBooleanAdapter.fromJson(reader)
        13 -> mortgageShares = nullableListOfCurrentPropertyMortgageShareAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value are consumed so the next selectName starts on a
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Since every field is optional, {} gives an object with all fields null.
    // {"mortgageDegree":2,"allShares":true} gives degree 2 and isAllShares true.
    return PropertyMortgage(
        contractNumber = contractNumber,
        amount = amount,
        bankEn = bankEn,
        bankAr = bankAr,
        typeEn = typeEn,
        typeAr = typeAr,
        issueDate = issueDate,
        expiryDate = expiryDate,
        startDate = startDate,
        endDate = endDate,
        degree = degree,
        isAllShares = isAllShares,
        isActive = isActive,
        mortgageShares = mortgageShares,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PropertyMortgage?) {
    if (value_ == null) {
      // Nullable values must be written through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contractNumber")
    nullableStringAdapter.toJson(writer, value_.contractNumber)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("bankEn")
    nullableStringAdapter.toJson(writer, value_.bankEn)
    writer.name("bankAr")
    nullableStringAdapter.toJson(writer, value_.bankAr)
    // typeEn and typeAr go out under the mortgageType names that fromJson expects.
    writer.name("mortgageTypeEn")
    nullableStringAdapter.toJson(writer, value_.typeEn)
    writer.name("mortgageTypeAr")
    nullableStringAdapter.toJson(writer, value_.typeAr)
    writer.name("issueDate")
    nullableDateAdapter.toJson(writer, value_.issueDate)
    writer.name("expiryDate")
    nullableDateAdapter.toJson(writer, value_.expiryDate)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value_.endDate)
    // degree is written as mortgageDegree and isAllShares as allShares, matching the options used
    // when reading.
    writer.name("mortgageDegree")
    nullableIntAdapter.toJson(writer, value_.degree)
    writer.name("allShares")
    nullableBooleanAdapter.toJson(writer, value_.isAllShares)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("mortgageShares")
    nullableListOfCurrentPropertyMortgageShareAdapter.toJson(writer, value_.mortgageShares)
    writer.endObject()
  }
}
