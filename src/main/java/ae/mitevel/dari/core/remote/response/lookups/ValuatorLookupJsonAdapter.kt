/*
 * Converts ValuatorLookup values to and from JSON objects. fromJson reads keys by index into
 * nullable locals. Once the object closes, it requires both professionId and
 * companyTradeLicenseNumber, while the two valuator names may stay null. toJson writes all four
 * keys in fixed order. The JSON names valuatorNameE and valuatorNameA map to valuatorNameEn and
 * valuatorNameAr.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValuatorLookupJsonAdapter(moshi: Moshi) : JsonAdapter<ValuatorLookup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("professionId",
      "companyTradeLicenseNumber", "valuatorNameE", "valuatorNameA")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "professionId")

  /**
   * This non-null String adapter is used only for companyTradeLicenseNumber, and the nullable one
   * below serves both valuator name fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyTradeLicenseNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "valuatorNameEn")

  override fun fromJson(reader: JsonReader): ValuatorLookup {
    var professionId: Long? = null
    var companyTradeLicenseNumber: String? = null
    var valuatorNameEn: String? = null
    var valuatorNameAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either required key fails at the moment it is read, rather than later
        // when the object is built.
        0 -> professionId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("professionId", "professionId", reader)
        1 -> companyTradeLicenseNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyTradeLicenseNumber",
            "companyTradeLicenseNumber", reader)
        2 -> valuatorNameEn = nullableStringAdapter.fromJson(reader)
        3 -> valuatorNameAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw here. For example, an object holding only valuatorNameE fails on
    // professionId, because that argument is checked first.
    return ValuatorLookup(
        professionId = professionId ?: throw Util.missingProperty("professionId", "professionId",
            reader),
        companyTradeLicenseNumber = companyTradeLicenseNumber ?:
            throw Util.missingProperty("companyTradeLicenseNumber", "companyTradeLicenseNumber",
            reader),
        valuatorNameEn = valuatorNameEn,
        valuatorNameAr = valuatorNameAr
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValuatorLookup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("professionId")
    longAdapter.toJson(writer, value_.professionId)
    writer.name("companyTradeLicenseNumber")
    stringAdapter.toJson(writer, value_.companyTradeLicenseNumber)
    writer.name("valuatorNameE")
    nullableStringAdapter.toJson(writer, value_.valuatorNameEn)
    writer.name("valuatorNameA")
    nullableStringAdapter.toJson(writer, value_.valuatorNameAr)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 for the prefix, 14 for ValuatorLookup and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ValuatorLookup").append(')') }
}
