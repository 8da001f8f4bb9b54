/*
 * Reads and writes PMAPartyCompany as a JSON object of five string keys through one shared
 * nullable String adapter. fromJson matches each key's index in the options table to a local,
 * skips keys it does not know and builds the company after the closing brace. toJson writes the
 * same five keys in the same order.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Moshi adapter for PMAPartyCompany; tradeLicenseNumber is mapped to the JSON name "tradeLicenseNo".
class PMAPartyCompanyJsonAdapter(moshi: Moshi) : JsonAdapter<PMAPartyCompany>() {
  /**
   * Index 0 is the JSON key tradeLicenseNo, so an input key spelled tradeLicenseNumber matches
   * nothing and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tradeLicenseNo", "nameEn", "nameAr", "email", "phone")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tradeLicenseNumber")

  override fun fromJson(reader: JsonReader): PMAPartyCompany {
    // Missing keys stay null, and for a duplicated key the last value wins.
    var tradeLicenseNumber: String? = null
    var nameEn: String? = null
    var nameAr: String? = null
    var email: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        1 -> nameEn = nullableStringAdapter.fromJson(reader)
        2 -> nameAr = nullableStringAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PMAPartyCompany(
        tradeLicenseNumber = tradeLicenseNumber,
        nameEn = nameEn,
        nameAr = nameAr,
        email = email,
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value_: PMAPartyCompany?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Written under the JSON key, not the property name, so the output reads back through the same
    // options table.
    writer.name("tradeLicenseNo")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)

    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)

    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PMAPartyCompany)"
}
