/*
 * Converts Blocking to and from a JSON object with seven keys, using one shared adapter for the
 * date and one for all six strings. fromJson accepts the keys in any order and leaves any absent
 * or null key as null. It never fails on missing data, so an empty object yields a Blocking with
 * every field null. toJson writes all seven keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
public class BlockingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Blocking>() {
  /**
   * The index in this list is the value selectName returns, and it matches branches 0 through 6 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blockingDate",
      "blockingSourceEn", "blockingSourceAr", "sourceNameEn", "sourceNameAr", "departmentEn",
      "departmentAr")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "blockingDate")

  /**
   * A single nullable String adapter serves all six text keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blockingSourceEn")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Blocking").append(')') }

  override fun fromJson(reader: JsonReader): Blocking {
    var blockingDate: Date? = null
    var blockingSourceEn: String? = null
    var blockingSourceAr: String? = null
    var sourceNameEn: String? = null
    var sourceNameAr: String? = null
    var departmentEn: String? = null
    var departmentAr: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> blockingDate = nullableDateAdapter.fromJson(reader)
        1 -> blockingSourceEn = nullableStringAdapter.fromJson(reader)
        2 -> blockingSourceAr = nullableStringAdapter.fromJson(reader)
        3 -> sourceNameEn = nullableStringAdapter.fromJson(reader)
        4 -> sourceNameAr = nullableStringAdapter.fromJson(reader)
        5 -> departmentEn = nullableStringAdapter.fromJson(reader)
        6 -> departmentAr = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unrecognized keys are consumed with their values, so the reader stays positioned at
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is nullable, so no presence checks are needed before constructing.
    return Blocking(
        blockingDate = blockingDate,
        blockingSourceEn = blockingSourceEn,
        blockingSourceAr = blockingSourceAr,
        sourceNameEn = sourceNameEn,
        sourceNameAr = sourceNameAr,
        departmentEn = departmentEn,
        departmentAr = departmentAr)
  }

  /**
   * A null Blocking throws rather than being written as JSON null; each property is written under
   * its key even when null.
   */
  override fun toJson(writer: JsonWriter, value: Blocking?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("blockingDate")
    nullableDateAdapter.toJson(writer, value.blockingDate)

    writer.name("blockingSourceEn")
    nullableStringAdapter.toJson(writer, value.blockingSourceEn)

    writer.name("blockingSourceAr")
    nullableStringAdapter.toJson(writer, value.blockingSourceAr)

    writer.name("sourceNameEn")
    nullableStringAdapter.toJson(writer, value.sourceNameEn)

    writer.name("sourceNameAr")
    nullableStringAdapter.toJson(writer, value.sourceNameAr)

    writer.name("departmentEn")
    nullableStringAdapter.toJson(writer, value.departmentEn)

    writer.name("departmentAr")
    nullableStringAdapter.toJson(writer, value.departmentAr)

    writer.endObject()
  }
}
