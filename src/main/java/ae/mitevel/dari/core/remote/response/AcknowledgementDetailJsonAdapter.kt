/*
 * Converts AcknowledgementDetail to and from JSON. Reading matches each key against a fixed name
 * table, passes the value through a shared String or Date adapter, and builds the object only
 * after the closing brace is consumed. Writing emits all six keys in a fixed order. Both
 * directions depend on the String and Date adapters that the Moshi instance supplies.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class AcknowledgementDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AcknowledgementDetail>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the
   * position in this list, so the key "acknowledgementDate" gives 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("municipalityEn", "municipalityAr",
      "acknowledgementNo", "acknowledgementDate", "entityNameEn", "entityNameAr")

  /**
   * One adapter serves all five string fields; the name argument is only the first field that uses
   * it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "municipalityEn")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "acknowledgementDate")

  override fun fromJson(reader: JsonReader): AcknowledgementDetail {
    var municipalityEn: String? = null
    var municipalityAr: String? = null
    var acknowledgementNo: String? = null
    var acknowledgementDate: Date? = null
    var entityNameEn: String? = null
    var entityNameAr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Absent keys leave their variable null, and a repeated key overwrites the earlier value, so
      // the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> municipalityEn = nullableStringAdapter.fromJson(reader)
        1 -> municipalityAr = nullableStringAdapter.fromJson(reader)
        2 -> acknowledgementNo = nullableStringAdapter.fromJson(reader)
        3 -> acknowledgementDate = nullableDateAdapter.fromJson(reader)
        4 -> entityNameEn = nullableStringAdapter.fromJson(reader)
        5 -> entityNameAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // -1 means the name matched nothing in options, so both the name and its whole value,
          // including nested structures, are consumed to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AcknowledgementDetail(
        municipalityEn = municipalityEn,
        municipalityAr = municipalityAr,
        acknowledgementNo = acknowledgementNo,
        acknowledgementDate = acknowledgementDate,
        entityNameEn = entityNameEn,
        entityNameAr = entityNameAr,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AcknowledgementDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("municipalityEn")
    nullableStringAdapter.toJson(writer, value_.municipalityEn)
    writer.name("municipalityAr")
    nullableStringAdapter.toJson(writer, value_.municipalityAr)
    writer.name("acknowledgementNo")
    nullableStringAdapter.toJson(writer, value_.acknowledgementNo)
    writer.name("acknowledgementDate")
    nullableDateAdapter.toJson(writer, value_.acknowledgementDate)
    writer.name("entityNameEn")
    nullableStringAdapter.toJson(writer, value_.entityNameEn)
    writer.name("entityNameAr")
    nullableStringAdapter.toJson(writer, value_.entityNameAr)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact output length: 21 prefix characters, 21 for the type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AcknowledgementDetail").append(')') }
}
