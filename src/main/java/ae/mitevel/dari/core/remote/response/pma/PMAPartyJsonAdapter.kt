/*
 * Reads and writes PMAParty as a JSON object of eleven keys, mapping tradeLicenseNo,
 * eidNumberOrUnified and phone onto licenseNumber, emiratesID and mobileNo. Only two value
 * adapters are fetched from Moshi at construction: one for the two Long ids and one shared by all
 * nine string fields. fromJson fills locals by option index and builds the object at the end,
 * while toJson writes the keys back under their JSON names in option order.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PMAPartyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PMAParty>() {
  /**
   * Index order here must match the branches in fromJson; for example, index 2 is tradeLicenseNo
   * and lands in licenseNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyId", "userId",
      "tradeLicenseNo", "eidNumberOrUnified", "nameEn", "nameAr", "phone", "email", "nationalityEn",
      "nationalityAr", "partyType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "companyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "licenseNumber")

  public override fun fromJson(reader: JsonReader): PMAParty {
    // A key absent from the input leaves its local null, so the returned party carries null for it
    // rather than failing.
    var companyId: Long? = null
    var userId: Long? = null
    var licenseNumber: String? = null
    var emiratesID: String? = null
    var nameEn: String? = null
    var nameAr: String? = null
    var mobileNo: String? = null
    var email: String? = null
    var nationalityEn: String? = null
    var nationalityAr: String? = null
    var partyType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is by exact name, so a key such as mobileNo or Phone returns -1 and its value is
      // skipped, not stored.
      when (reader.selectName(options)) {
        0 -> companyId = nullableLongAdapter.fromJson(reader)
        1 -> userId = nullableLongAdapter.fromJson(reader)
        2 -> licenseNumber = nullableStringAdapter.fromJson(reader)
        3 -> emiratesID = nullableStringAdapter.fromJson(reader)
        4 -> nameEn = nullableStringAdapter.fromJson(reader)
        5 -> nameAr = nullableStringAdapter.fromJson(reader)
        6 -> mobileNo = nullableStringAdapter.fromJson(reader)
        7 -> email = nullableStringAdapter.fromJson(reader)
        8 -> nationalityEn = nullableStringAdapter.fromJson(reader)
        9 -> nationalityAr = nullableStringAdapter.fromJson(reader)
        10 -> partyType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so the reader is positioned after this object for whatever
    // reads next.
    reader.endObject()
    return PMAParty(
        companyId = companyId,
        userId = userId,
        licenseNumber = licenseNumber,
        emiratesID = emiratesID,
        nameEn = nameEn,
        nameAr = nameAr,
        mobileNo = mobileNo,
        email = email,
        nationalityEn = nationalityEn,
        nationalityAr = nationalityAr,
        partyType = partyType,
    )
  }

  public override fun toJson(writer: JsonWriter, value: PMAParty?) {
    // Unlike its properties, the party itself may not be null here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value.companyId)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.name("tradeLicenseNo")
    nullableStringAdapter.toJson(writer, value.licenseNumber)
    writer.name("eidNumberOrUnified")
    nullableStringAdapter.toJson(writer, value.emiratesID)
    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.mobileNo)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("nationalityEn")
    nullableStringAdapter.toJson(writer, value.nationalityEn)
    writer.name("nationalityAr")
    nullableStringAdapter.toJson(writer, value.nationalityAr)
    writer.name("partyType")
    nullableStringAdapter.toJson(writer, value.partyType)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length: 21 for the prefix, 8 for PMAParty and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PMAParty").append(')') }
}
