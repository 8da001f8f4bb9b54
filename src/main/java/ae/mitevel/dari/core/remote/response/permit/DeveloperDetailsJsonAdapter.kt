/*
 * Reads and writes DeveloperDetails as a JSON object for Moshi. fromJson walks the object's keys
 * and matches each against the options table. It decodes each value into a local with the shared
 * Long or String adapter, then builds the data class once the object closes. toJson writes all
 * nine keys in a fixed order through the same adapters. No key is required, and keys the table
 * does not list are skipped.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class DeveloperDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeveloperDetails>() {
  /**
   * Position matters here, because selectName returns a key's index and the when branches below
   * use the same number; for example, "nameEn" is 3, and inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "companyId", "addressEn", "registratonMuncipalityEn", "nameEn", "nameAr",
      "registratonMuncipalityAr", "addressAr", "tradeLicenseNumber",
      "registrationLicenseNumber")

  /**
   * The boxed Long type lets a JSON null decode to null rather than fail.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "companyId")

  /**
   * This one String adapter serves all eight string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressEn")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DeveloperDetails {
    reader.beginObject()
    // Every local starts null, so an absent key leaves its property null, and a repeated key
    // overwrites the earlier value.
    var companyId: Long? = null
    var addressEn: String? = null
    var registrationMunicipalityEn: String? = null
    var developerNameEn: String? = null
    var developerNameAr: String? = null
    var registrationMunicipalityAr: String? = null
    var addressAr: String? = null
    var tradeLicenseNumber: String? = null
    var registrationLicenseNumber: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyId = nullableLongAdapter.fromJson(reader)
        1 -> addressEn = nullableStringAdapter.fromJson(reader)
        2 -> registrationMunicipalityEn = nullableStringAdapter.fromJson(reader)
        3 -> developerNameEn = nullableStringAdapter.fromJson(reader)
        4 -> developerNameAr = nullableStringAdapter.fromJson(reader)
        5 -> registrationMunicipalityAr = nullableStringAdapter.fromJson(reader)
        6 -> addressAr = nullableStringAdapter.fromJson(reader)
        7 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        8 -> registrationLicenseNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipName consumes the unmatched key and skipValue
          // consumes its whole value, nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeveloperDetails(companyId, addressEn, registrationMunicipalityEn, developerNameEn, developerNameAr, registrationMunicipalityAr, addressAr, tradeLicenseNumber, registrationLicenseNumber)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: DeveloperDetails?) {
    // A null top-level value is rejected; callers wrap the adapter with nullSafe() to emit JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.companyId)
    writer.name("addressEn")
    nullableStringAdapter.toJson(writer, value.addressEn)
    writer.name("registratonMuncipalityEn")
    nullableStringAdapter.toJson(writer, value.registrationMunicipalityEn)
    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value.developerNameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value.developerNameAr)
    writer.name("registratonMuncipalityAr")
    nullableStringAdapter.toJson(writer, value.registrationMunicipalityAr)
    writer.name("addressAr")
    nullableStringAdapter.toJson(writer, value.addressAr)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
    writer.name("registrationLicenseNumber")
    nullableStringAdapter.toJson(writer, value.registrationLicenseNumber)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the exact length of "GeneratedJsonAdapter(DeveloperDetails)": 21 + 16 +
   * 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeveloperDetails").append(')')
    }
}
