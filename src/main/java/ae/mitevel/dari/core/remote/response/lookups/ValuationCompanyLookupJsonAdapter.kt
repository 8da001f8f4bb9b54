/*
 * Converts ValuationCompanyLookup values to and from JSON objects. fromJson collects each key's
 * value by index into nullable locals, then builds the result and throws if professionId never
 * appeared, and toJson writes the four keys in fixed order. The JSON names companyNameE and
 * companyNameA map to the properties companyNameEn and companyNameAr in both directions.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValuationCompanyLookupJsonAdapter(moshi: Moshi) : JsonAdapter<ValuationCompanyLookup>() {
  /**
   * The indices follow this order in fromJson: 0 is professionId, 1 is tradeLicenseNumber, 2 is
   * companyNameE and 3 is companyNameA.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("professionId",
      "tradeLicenseNumber", "companyNameE", "companyNameA")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "professionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tradeLicenseNumber")

  override fun fromJson(reader: JsonReader): ValuationCompanyLookup {
    var professionId: Long? = null
    var tradeLicenseNumber: String? = null
    var companyNameEn: String? = null
    var companyNameAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for professionId fails here instead of being stored, since the property is
        // non-null.
        0 -> professionId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("professionId", "professionId", reader)
        1 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
        2 -> companyNameEn = nullableStringAdapter.fromJson(reader)
        3 -> companyNameAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a professionId key throws here, while unknown keys were already skipped
    // and the other fields default to null.
    return ValuationCompanyLookup(
        professionId = professionId ?: throw Util.missingProperty("professionId", "professionId",
            reader),
        tradeLicenseNumber = tradeLicenseNumber,
        companyNameEn = companyNameEn,
        companyNameAr = companyNameAr
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValuationCompanyLookup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("professionId")
    longAdapter.toJson(writer, value_.professionId)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
    writer.name("companyNameE")
    nullableStringAdapter.toJson(writer, value_.companyNameEn)
    writer.name("companyNameA")
    nullableStringAdapter.toJson(writer, value_.companyNameAr)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 for the prefix, 22 for ValuationCompanyLookup and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ValuationCompanyLookup").append(')') }
}
