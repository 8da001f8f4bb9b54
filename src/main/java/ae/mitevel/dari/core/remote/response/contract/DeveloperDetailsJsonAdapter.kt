/*
 * Converts DeveloperDetails to and from a JSON object with six optional string fields. fromJson
 * reads names in any order, matches each against options by index and decodes its value with the
 * one shared string adapter. Fields that never appear stay null, and unknown names are skipped.
 * toJson writes all six names in a fixed order and rejects only a null DeveloperDetails itself.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeveloperDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeveloperDetails>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is developerNameEn and
   * 5 is website.
   */
  val options: JsonReader.Options = JsonReader.Options.of("developerNameEn",
      "developerNameAr", "tradeLicenseNumber", "email", "phoneNumber", "website")

  /**
   * One adapter typed String? is reused for every field instead of one adapter per property.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "developerNameEn")

  override fun fromJson(reader: JsonReader): DeveloperDetails {
    // Each local starts as null, so a field missing from the JSON ends up null in the result.
    var developerNameEn: String? = null
    var developerNameAr: String? = null
    var tradeLicenseNumber: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var website: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for any name not
      // listed; a repeated name overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          developerNameEn = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          developerNameAr = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          website = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields a DeveloperDetails with every property
    // null.
    return DeveloperDetails(
        developerNameEn = developerNameEn,
        developerNameAr = developerNameAr,
        tradeLicenseNumber = tradeLicenseNumber,
        email = email,
        phoneNumber = phoneNumber,
        website = website
    )
  }

  override fun toJson(writer: JsonWriter, value: DeveloperDetails?) {
    // Only a null root value is rejected; null fields inside a non-null value are still handed to
    // the string adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("developerNameEn")
    nullableStringAdapter.toJson(writer, value.developerNameEn)
    writer.name("developerNameAr")
    nullableStringAdapter.toJson(writer, value.developerNameAr)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the built text's length: 21 characters before the type name, 16 for
   * DeveloperDetails and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeveloperDetails").append(')') }
}
