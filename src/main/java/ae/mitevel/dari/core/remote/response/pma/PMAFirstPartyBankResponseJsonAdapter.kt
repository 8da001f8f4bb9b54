/*
 * Converts PMAFirstPartyBankResponse to and from a JSON object using the same seven keys as the
 * data class, including initiator for isInitiator. Reading matches each key against an option
 * table by position and hands the value to one of three nullable adapters built once from the
 * Moshi instance. Writing emits the keys in a fixed order through those same adapters.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PMAFirstPartyBankResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PMAFirstPartyBankResponse>() {
  /**
   * Positions here are the indices the when in fromJson relies on, so reordering or inserting a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ownerNameEn", "ownerNameAr",
      "email", "phoneNumber", "tradeLicenseNumber", "companyId", "initiator")

  /**
   * One string adapter serves all five text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ownerNameEn")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "companyId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isInitiator")

  public override fun fromJson(reader: JsonReader): PMAFirstPartyBankResponse {
    // Each local starts null, so a key missing from the JSON leaves that property null, and a
    // repeated key overwrites the earlier value.
    var ownerNameEn: String? = null
    var ownerNameAr: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var tradeLicenseNumber: String? = null
    var companyId: Long? = null
    var isInitiator: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ownerNameEn = nullableStringAdapter.fromJson(reader)
        1 -> ownerNameAr = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        4 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        5 -> companyId = nullableLongAdapter.fromJson(reader)
        6 -> isInitiator = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PMAFirstPartyBankResponse(
        ownerNameEn = ownerNameEn,
        ownerNameAr = ownerNameAr,
        email = email,
        phoneNumber = phoneNumber,
        tradeLicenseNumber = tradeLicenseNumber,
        companyId = companyId,
        isInitiator = isInitiator,
    )
  }

  /**
   * Every property is written, null or not, in the same key order as the option table.
   */
  public override fun toJson(writer: JsonWriter, value: PMAFirstPartyBankResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ownerNameEn")
    nullableStringAdapter.toJson(writer, value.ownerNameEn)
    writer.name("ownerNameAr")
    nullableStringAdapter.toJson(writer, value.ownerNameAr)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.companyId)
    writer.name("initiator")
    nullableBooleanAdapter.toJson(writer, value.isInitiator)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PMAFirstPartyBankResponse").append(')') }
}
