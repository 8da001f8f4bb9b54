/*
 * Maps GovEntity to and from a JSON object with six optional fields. fromJson matches each key
 * against options, stores it in a local nullable and skips anything unrecognised. It then builds
 * GovEntity with null for every key never seen. toJson writes all six keys in the same order. Five
 * string fields share one nullable String adapter, and companyId uses a boxed Long adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GovEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GovEntity>() {
  /**
   * Positions here, 0 for companyEmail through 5 for tradeLicenseNumber, are the values the when
   * in fromJson switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyEmail", "companyId",
      "companyNameAr", "companyNameEn", "mobileNumber", "tradeLicenseNumber")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "companyEmail")

  /**
   * javaObjectType gives boxed java.lang.Long, so a JSON null for companyId becomes null instead
   * of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "companyId")

  public override fun fromJson(reader: JsonReader): GovEntity {
    var companyEmail: String? = null
    var companyId: Long? = null
    var companyNameAr: String? = null
    var companyNameEn: String? = null
    var mobileNumber: String? = null
    var tradeLicenseNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> companyEmail = this.nullableStringAdapter.fromJson(reader)
        1 -> companyId = this.nullableLongAdapter.fromJson(reader)
        2 -> companyNameAr = this.nullableStringAdapter.fromJson(reader)
        3 -> companyNameEn = this.nullableStringAdapter.fromJson(reader)
        4 -> mobileNumber = this.nullableStringAdapter.fromJson(reader)
        5 -> tradeLicenseNumber = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too, including any nested object or array, keeps the reader on the
          // next key, so extra server fields cause no error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missing-property checks; for example, {"companyId":7} yields a GovEntity with
    // companyId 7 and the other five fields null.
    return GovEntity(
        companyEmail = companyEmail,
        companyId = companyId,
        companyNameAr = companyNameAr,
        companyNameEn = companyNameEn,
        mobileNumber = mobileNumber,
        tradeLicenseNumber = tradeLicenseNumber
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GovEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyEmail")
    this.nullableStringAdapter.toJson(writer, value_.companyEmail)
    writer.name("companyId")
    this.nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("companyNameAr")
    this.nullableStringAdapter.toJson(writer, value_.companyNameAr)
    writer.name("companyNameEn")
    this.nullableStringAdapter.toJson(writer, value_.companyNameEn)
    writer.name("mobileNumber")
    this.nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("tradeLicenseNumber")
    this.nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
    writer.endObject()
  }

  /**
   * Capacity 31 is 21 for the prefix, plus 9 for GovEntity, plus 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GovEntity").append(')') }
}
