/*
 * Converts a POA detail JSON object to a POADetailResponse and back. fromJson reads the object's
 * names once, matches each one by index against the options table, and passes the value to one of
 * three shared nullable adapters for strings, dates and longs. toJson writes all ten names in a
 * fixed order. The three delegate adapters are taken from Moshi once, when this adapter is built,
 * and both directions reuse them.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class POADetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<POADetailResponse>() {
  /**
   * The index of each name here is the number selectName returns, so this order must match the
   * when branches in fromJson: for example "startDate" is 4 and "countryId" is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("poaNumber", "poaType",
      "poaClassification", "poaSource", "startDate", "endDate", "applicantType",
      "attestationNumber", "cityId", "countryId")

  /**
   * The six string fields all share this adapter, even though the lookup is labelled with
   * "poaNumber".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "poaNumber")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must already have one
   * registered, or this lookup throws while the adapter is being built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  /**
   * javaObjectType asks for java.lang.Long instead of primitive long, so a JSON null can be read
   * and written.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  public override fun toString(): String = "GeneratedJsonAdapter(POADetailResponse)"

  /**
   * A name that is missing from the JSON and a name given a JSON null both leave the field null.
   * If a name repeats, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): POADetailResponse {
    var poaNumber: String? = null
    var poaType: String? = null
    var poaClassification: String? = null
    var poaSource: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var applicantType: String? = null
    var attestationNumber: String? = null
    var cityId: Long? = null
    var countryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> poaNumber = nullableStringAdapter.fromJson(reader)
        1 -> poaType = nullableStringAdapter.fromJson(reader)
        2 -> poaClassification = nullableStringAdapter.fromJson(reader)
        3 -> poaSource = nullableStringAdapter.fromJson(reader)
        4 -> startDate = nullableDateAdapter.fromJson(reader)
        5 -> endDate = nullableDateAdapter.fromJson(reader)
        6 -> applicantType = nullableStringAdapter.fromJson(reader)
        7 -> attestationNumber = nullableStringAdapter.fromJson(reader)
        8 -> cityId = nullableLongAdapter.fromJson(reader)
        9 -> countryId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the caller's reader ends up just past this object.
    reader.endObject()
    return POADetailResponse(
      poaNumber = poaNumber,
      poaType = poaType,
      poaClassification = poaClassification,
      poaSource = poaSource,
      startDate = startDate,
      endDate = endDate,
      applicantType = applicantType,
      attestationNumber = attestationNumber,
      cityId = cityId,
      countryId = countryId,
    )
  }

  /**
   * Every name is written even when its value is null. Whether those null entries appear in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: POADetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poaNumber")
    nullableStringAdapter.toJson(writer, value_.poaNumber)
    writer.name("poaType")
    nullableStringAdapter.toJson(writer, value_.poaType)
    writer.name("poaClassification")
    nullableStringAdapter.toJson(writer, value_.poaClassification)
    writer.name("poaSource")
    nullableStringAdapter.toJson(writer, value_.poaSource)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value_.endDate)
    writer.name("applicantType")
    nullableStringAdapter.toJson(writer, value_.applicantType)
    writer.name("attestationNumber")
    nullableStringAdapter.toJson(writer, value_.attestationNumber)
    writer.name("cityId")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("countryId")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.endObject()
  }
}
