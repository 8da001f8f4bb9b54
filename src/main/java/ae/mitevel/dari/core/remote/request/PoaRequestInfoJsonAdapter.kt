/*
 * Converts PoaRequestInfo to and from JSON with Moshi, using keys that match the ten property
 * names. fromJson walks the object once, maps each key to an index through the options table and
 * hands the value to one of three shared nested adapters for String, Date or Long. toJson writes
 * all ten keys in a fixed order through the same adapters.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PoaRequestInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoaRequestInfo>() {
  /**
   * The index of each name here must match its branch in fromJson, because selectName returns that
   * position; reordering one side alone stores values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("poaNumber", "poaType",
      "poaClassification", "poaSource", "applicantType", "startDate", "endDate", "cityId",
      "countryId", "attestationNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "poaNumber")

  /**
   * Moshi has no built-in Date adapter, so the Moshi given here must have one registered or this
   * lookup fails when the adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "startDate")

  /**
   * javaObjectType selects the boxed Long adapter, which accepts JSON null, unlike the primitive
   * long one.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(PoaRequestInfo)": 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PoaRequestInfo").append(')') }

  override fun fromJson(reader: JsonReader): PoaRequestInfo {
    // Every local starts null, so a missing key yields a null property, and a key seen twice keeps
    // its last value.
    var poaNumber: String? = null
    var poaType: String? = null
    var poaClassification: String? = null
    var poaSource: String? = null
    var applicantType: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var cityId: Long? = null
    var countryId: Long? = null
    var attestationNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> poaNumber = nullableStringAdapter.fromJson(reader)
        1 -> poaType = nullableStringAdapter.fromJson(reader)
        2 -> poaClassification = nullableStringAdapter.fromJson(reader)
        3 -> poaSource = nullableStringAdapter.fromJson(reader)
        4 -> applicantType = nullableStringAdapter.fromJson(reader)
        5 -> startDate = nullableDateAdapter.fromJson(reader)
        6 -> endDate = nullableDateAdapter.fromJson(reader)
        7 -> cityId = nullableLongAdapter.fromJson(reader)
        8 -> countryId = nullableLongAdapter.fromJson(reader)
        9 -> attestationNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for the caller.
    reader.endObject()
    return PoaRequestInfo(
        poaNumber = poaNumber,
        poaType = poaType,
        poaClassification = poaClassification,
        poaSource = poaSource,
        applicantType = applicantType,
        startDate = startDate,
        endDate = endDate,
        cityId = cityId,
        countryId = countryId,
        attestationNumber = attestationNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: PoaRequestInfo?) {
    // A null top-level value is refused here; nullSafe() deals with null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null; the writer's serializeNulls setting decides
    // whether such a name is kept or dropped.
    writer.beginObject()
    writer.name("poaNumber")
    nullableStringAdapter.toJson(writer, value_.poaNumber)
    writer.name("poaType")
    nullableStringAdapter.toJson(writer, value_.poaType)
    writer.name("poaClassification")
    nullableStringAdapter.toJson(writer, value_.poaClassification)
    writer.name("poaSource")
    nullableStringAdapter.toJson(writer, value_.poaSource)
    writer.name("applicantType")
    nullableStringAdapter.toJson(writer, value_.applicantType)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value_.endDate)
    writer.name("cityId")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("countryId")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.name("attestationNumber")
    nullableStringAdapter.toJson(writer, value_.attestationNumber)
    writer.endObject()
  }
}
