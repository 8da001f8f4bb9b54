/*
 * Reads and writes InsuranceCompanyLookup, where id is a required Long and both names are optional
 * strings. A missing or null name simply stays null, but id must be present and non-null or
 * fromJson throws. Unrecognised keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceCompanyLookupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsuranceCompanyLookup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nameEn", "nameAr")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Typed as nullable, so an explicit JSON null for either name passes through without the
   * unexpectedNull check that the id field gets.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameEn")

  /**
   * 44 covers the 21-character prefix, the 22-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InsuranceCompanyLookup").append(')') }

  public override fun fromJson(reader: JsonReader): InsuranceCompanyLookup {
    var id: Long? = null
    var nameEn: String? = null
    var nameAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          nameEn = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          nameAr = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id": 7} alone yields id 7 with both names null, while {"nameEn": "x"} throws
    // missingProperty for id.
    return InsuranceCompanyLookup(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      nameEn = nameEn,
      nameAr = nameAr,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsuranceCompanyLookup?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("nameEn")
    nullableStringAdapter.toJson(writer, value_.nameEn)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.endObject()
  }
}
