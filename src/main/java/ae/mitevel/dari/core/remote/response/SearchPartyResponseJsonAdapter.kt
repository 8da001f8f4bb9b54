/*
 * Converts between JSON objects and SearchPartyResponse with Moshi, and treats all fifteen
 * properties as optional. fromJson walks the object once. It matches each name against the options
 * table and decodes the value with one of four shared nullable adapters chosen by type. toJson
 * writes the same names in the same order with the same adapters. An absent key and a JSON null
 * both give null, and no property is ever reported missing.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

public class SearchPartyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchPartyResponse>() {
  /**
   * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
   * eid through 14 for nationalityAr, so inserting or reordering a name shifts every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eid", "unified", "phoneNumber",
      "email", "userId", "nameEn", "nameAr", "nationalityId", "nationalityType", "passportNumber",
      "passportIssueDate", "passportExpiryDate", "birthDate", "nationalityEn", "nationalityAr")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eid")

  /**
   * javaObjectType asks for the boxed java.lang.Long, so the adapter can hand back null for a JSON
   * null instead of needing a primitive value.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nationalityId")

  /**
   * Moshi has no built-in Date adapter, so this lookup throws when the adapter is constructed
   * unless one was added to the Moshi builder; all three date fields share it.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "passportIssueDate")

  public override fun fromJson(reader: JsonReader): SearchPartyResponse {
    var eid: String? = null
    var unified: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var userId: Long? = null
    var nameEn: String? = null
    var nameAr: String? = null
    var nationalityId: Int? = null
    var nationalityType: Int? = null
    var passportNumber: String? = null
    var passportIssueDate: Date? = null
    var passportExpiryDate: Date? = null
    var birthDate: Date? = null
    var nationalityEn: String? = null
    var nationalityAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside options yields -1 and is skipped together with its value, so extra server
      // fields are ignored; a repeated known name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> eid = nullableStringAdapter.fromJson(reader)
        1 -> unified = nullableStringAdapter.fromJson(reader)
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> userId = nullableLongAdapter.fromJson(reader)
        5 -> nameEn = nullableStringAdapter.fromJson(reader)
        6 -> nameAr = nullableStringAdapter.fromJson(reader)
        7 -> nationalityId = nullableIntAdapter.fromJson(reader)
        8 -> nationalityType = nullableIntAdapter.fromJson(reader)
        9 -> passportNumber = nullableStringAdapter.fromJson(reader)
        10 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
        11 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
        12 -> birthDate = nullableDateAdapter.fromJson(reader)
        13 -> nationalityEn = nullableStringAdapter.fromJson(reader)
        14 -> nationalityAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every local starts as null and is passed through unchanged, so a body of {} produces an
    // instance with all fifteen properties null.
    return SearchPartyResponse(
        eid = eid,
        unified = unified,
        phoneNumber = phoneNumber,
        email = email,
        userId = userId,
        nameEn = nameEn,
        nameAr = nameAr,
        nationalityId = nationalityId,
        nationalityType = nationalityType,
        passportNumber = passportNumber,
        passportIssueDate = passportIssueDate,
        passportExpiryDate = passportExpiryDate,
        birthDate = birthDate,
        nationalityEn = nationalityEn,
        nationalityAr = nationalityAr
    )
  }

  public override fun toJson(writer: JsonWriter, value: SearchPartyResponse?) {
    // Null is rejected rather than written as JSON null; callers that must write null wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to their adapters rather than skipped, so whether a null
    // name appears in the output depends on the JsonWriter's serializeNulls setting.
    writer.beginObject()
    writer.name("eid")
    nullableStringAdapter.toJson(writer, value.eid)
    writer.name("unified")
    nullableStringAdapter.toJson(writer, value.unified)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("nationalityId")
    nullableIntAdapter.toJson(writer, value.nationalityId)
    writer.name("nationalityType")
    nullableIntAdapter.toJson(writer, value.nationalityType)
    writer.name("passportNumber")
    nullableStringAdapter.toJson(writer, value.passportNumber)
    writer.name("passportIssueDate")
    nullableDateAdapter.toJson(writer, value.passportIssueDate)
    writer.name("passportExpiryDate")
    nullableDateAdapter.toJson(writer, value.passportExpiryDate)
    writer.name("birthDate")
    nullableDateAdapter.toJson(writer, value.birthDate)
    writer.name("nationalityEn")
    nullableStringAdapter.toJson(writer, value.nationalityEn)
    writer.name("nationalityAr")
    nullableStringAdapter.toJson(writer, value.nationalityAr)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SearchPartyResponse)"
}
