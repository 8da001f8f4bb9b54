/*
 * Converts BuyerDetails to and from a JSON object whose ten keys match the property names.
 * fromJson matches each key through the options table, reads its value with one of two shared
 * nullable adapters from the Moshi instance, and builds the object after the closing brace; toJson
 * writes the same keys with the same adapters.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BuyerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BuyerDetails>() {
  /**
   * Key order fixes the indexes in fromJson (0 is buyerNameEn, 9 is contractPercentage), so
   * reordering keys requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buyerNameEn", "buyerNameAr",
      "emiratesId", "tradeLicenseNumber", "nationalityEn", "nationalityAr", "passportNumber",
      "email", "phoneNumber", "contractPercentage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buyerNameEn")

  /**
   * javaObjectType asks for a boxed Double, so contractPercentage may read back as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "contractPercentage")

  override fun toString(): String = "GeneratedJsonAdapter(BuyerDetails)"

  /**
   * Keys may come in any order; an absent key leaves its property null and a repeated key keeps
   * its last value, so {"email":"a","email":"b"} gives email b.
   */
  override fun fromJson(reader: JsonReader): BuyerDetails {
    var buyerNameEn: String? = null
    var buyerNameAr: String? = null
    var emiratesId: String? = null
    var tradeLicenseNumber: String? = null
    var nationalityEn: String? = null
    var nationalityAr: String? = null
    var passportNumber: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var contractPercentage: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buyerNameEn = nullableStringAdapter.fromJson(reader)
        1 -> buyerNameAr = nullableStringAdapter.fromJson(reader)
        2 -> emiratesId = nullableStringAdapter.fromJson(reader)
        3 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        4 -> nationalityEn = nullableStringAdapter.fromJson(reader)
        5 -> nationalityAr = nullableStringAdapter.fromJson(reader)
        6 -> passportNumber = nullableStringAdapter.fromJson(reader)
        7 -> email = nullableStringAdapter.fromJson(reader)
        8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        9 -> contractPercentage = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value of the skipped key, nested objects included, so
          // hasNext then sees the next key.
          reader.skipValue()
        }
      }
    }
    // No property is required, so {} yields a BuyerDetails with all ten properties null.
    reader.endObject()
    return BuyerDetails(
        buyerNameEn = buyerNameEn,
        buyerNameAr = buyerNameAr,
        emiratesId = emiratesId,
        tradeLicenseNumber = tradeLicenseNumber,
        nationalityEn = nationalityEn,
        nationalityAr = nationalityAr,
        passportNumber = passportNumber,
        email = email,
        phoneNumber = phoneNumber,
        contractPercentage = contractPercentage
    )
  }

  /**
   * Null properties go to the adapter as JSON nulls; whether their keys appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: BuyerDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyerNameEn")
    nullableStringAdapter.toJson(writer, value.buyerNameEn)
    writer.name("buyerNameAr")
    nullableStringAdapter.toJson(writer, value.buyerNameAr)
    writer.name("emiratesId")
    nullableStringAdapter.toJson(writer, value.emiratesId)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
    writer.name("nationalityEn")
    nullableStringAdapter.toJson(writer, value.nationalityEn)
    writer.name("nationalityAr")
    nullableStringAdapter.toJson(writer, value.nationalityAr)
    writer.name("passportNumber")
    nullableStringAdapter.toJson(writer, value.passportNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("contractPercentage")
    nullableDoubleAdapter.toJson(writer, value.contractPercentage)
    writer.endObject()
  }
}
