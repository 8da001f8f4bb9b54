/*
 * Converts RentPaymentApplicationDetailsResponse to and from a JSON object through Moshi. The
 * constructor asks the given Moshi for one nullable adapter per value type, and both directions
 * pass each field to these shared adapters. fromJson matches incoming keys against options by
 * index, collects the values in locals, then builds the response once the object closes. toJson
 * writes the same keys back in the same order. The adapter's fields are all set once in the
 * constructor and never changed, so it keeps no state between calls.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RentPaymentApplicationDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentPaymentApplicationDetailsResponse>() {
  /**
   * Position in this list is the index that selectName returns, so the when branches in fromJson
   * depend on this exact order. Inserting a key in the middle without renumbering those branches
   * would route values into the wrong fields. The JSON key contractDTO at index 3 fills the
   * contractDetails property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("applicationDetails",
      "applicationId", "applicationType", "contractDTO", "contractNo", "lateFeesBefore2019",
      "lateFeesBefore2019Vat", "lateFeesAfter2019", "lateFeesAfter2019Vat",
      "lateFeeAfter2019StartDate", "lateFeeAfter2019EndDate", "annualRentAmount",
      "payInAdvanceYears", "payInAdvanceRent", "payInAdvanceRentVat", "totalAmount",
      "maxPayInAdvanceYears", "payInAdvanceEndDate", "green")

  val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
      moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

  val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "applicationId")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationType")

  val nullableContractDetailsAdapter: JsonAdapter<ContractDetails?> =
      moshi.adapter(ContractDetails::class.java, emptySet(), "contractDetails")

  /**
   * One adapter per value type is reused by every field of that type; this one handles all eight
   * Double amounts. The trailing name argument is only the first field that uses it.
   */
  val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lateFeesBefore2019")

  /**
   * Dates are decoded and encoded by whatever Date adapter the supplied Moshi resolves; this class
   * does no date parsing itself.
   */
  val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lateFeeAfter2019StartDate")

  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "payInAdvanceYears")

  val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "green")

  override fun toString(): String = "GeneratedJsonAdapter(RentPaymentApplicationDetailsResponse)"

  /**
   * Every field starts as null, so a key missing from the input leaves that property null. If a
   * key appears twice, the later value overwrites the earlier one. Example:
   * {"applicationId":7,"extra":1} gives applicationId 7, skips extra, and leaves the other 18
   * properties null.
   */
  override fun fromJson(reader: JsonReader): RentPaymentApplicationDetailsResponse {
    var applicationDetails: ApplicationDetails? = null
    var applicationId: Long? = null
    var applicationType: String? = null
    var contractDetails: ContractDetails? = null
    var contractNo: String? = null
    var lateFeesBefore2019: Double? = null
    var lateFeesBefore2019Vat: Double? = null
    var lateFeesAfter2019: Double? = null
    var lateFeesAfter2019Vat: Double? = null
    var lateFeeAfter2019StartDate: Date? = null
    var lateFeeAfter2019EndDate: Date? = null
    var annualRentAmount: Double? = null
    var payInAdvanceYears: Int? = null
    var payInAdvanceRent: Double? = null
    var payInAdvanceRentVat: Double? = null
    var totalAmount: Double? = null
    var maxPayInAdvanceYears: Int? = null
    var payInAdvanceEndDate: Date? = null
    var green: Boolean? = null
    // The payload must be a JSON object; the reader throws if the next token is anything else.
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 without consuming it, which is why the -1
      // branch has to skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
        1 -> applicationId = nullableLongAdapter.fromJson(reader)
        2 -> applicationType = nullableStringAdapter.fromJson(reader)
        3 -> contractDetails = nullableContractDetailsAdapter.fromJson(reader)
        4 -> contractNo = nullableStringAdapter.fromJson(reader)
        5 -> lateFeesBefore2019 = nullableDoubleAdapter.fromJson(reader)
        6 -> lateFeesBefore2019Vat = nullableDoubleAdapter.fromJson(reader)
        7 -> lateFeesAfter2019 = nullableDoubleAdapter.fromJson(reader)
        8 -> lateFeesAfter2019Vat = nullableDoubleAdapter.fromJson(reader)
        9 -> lateFeeAfter2019StartDate = nullableDateAdapter.fromJson(reader)
        10 -> lateFeeAfter2019EndDate = nullableDateAdapter.fromJson(reader)
        11 -> annualRentAmount = nullableDoubleAdapter.fromJson(reader)
        12 -> payInAdvanceYears = nullableIntAdapter.fromJson(reader)
        13 -> payInAdvanceRent = nullableDoubleAdapter.fromJson(reader)
        14 -> payInAdvanceRentVat = nullableDoubleAdapter.fromJson(reader)
        15 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        16 -> maxPayInAdvanceYears = nullableIntAdapter.fromJson(reader)
        17 -> payInAdvanceEndDate = nullableDateAdapter.fromJson(reader)
        18 -> green = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The response is built only after the closing brace has been consumed, so a truncated object
    // fails here instead of yielding a partial result.
    reader.endObject()
    // Named arguments keep this call correct even if the constructor's parameter order changes.
    return RentPaymentApplicationDetailsResponse(
        applicationDetails = applicationDetails,
        applicationId = applicationId,
        applicationType = applicationType,
        contractDetails = contractDetails,
        contractNo = contractNo,
        lateFeesBefore2019 = lateFeesBefore2019,
        lateFeesBefore2019Vat = lateFeesBefore2019Vat,
        lateFeesAfter2019 = lateFeesAfter2019,
        lateFeesAfter2019Vat = lateFeesAfter2019Vat,
        lateFeeAfter2019StartDate = lateFeeAfter2019StartDate,
        lateFeeAfter2019EndDate = lateFeeAfter2019EndDate,
        annualRentAmount = annualRentAmount,
        payInAdvanceYears = payInAdvanceYears,
        payInAdvanceRent = payInAdvanceRent,
        payInAdvanceRentVat = payInAdvanceRentVat,
        totalAmount = totalAmount,
        maxPayInAdvanceYears = maxPayInAdvanceYears,
        payInAdvanceEndDate = payInAdvanceEndDate,
        green = green
    )
  }

  /**
   * A null response is rejected with NullPointerException; callers that may hold null must use
   * nullSafe(), as the message says. All 19 names are written in options order. Each property,
   * null included, goes to its adapter, and that adapter decides what appears in the output.
   */
  override fun toJson(writer: JsonWriter, `value`: RentPaymentApplicationDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationDetails")
    nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value.applicationId)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value.applicationType)
    // The value is written back under contractDTO rather than contractDetails, so a round trip
    // through fromJson refills the same property.
    writer.name("contractDTO")
    nullableContractDetailsAdapter.toJson(writer, value.contractDetails)
    writer.name("contractNo")
    nullableStringAdapter.toJson(writer, value.contractNo)
    writer.name("lateFeesBefore2019")
    nullableDoubleAdapter.toJson(writer, value.lateFeesBefore2019)
    writer.name("lateFeesBefore2019Vat")
    nullableDoubleAdapter.toJson(writer, value.lateFeesBefore2019Vat)
    writer.name("lateFeesAfter2019")
    nullableDoubleAdapter.toJson(writer, value.lateFeesAfter2019)
    writer.name("lateFeesAfter2019Vat")
    nullableDoubleAdapter.toJson(writer, value.lateFeesAfter2019Vat)
    writer.name("lateFeeAfter2019StartDate")
    nullableDateAdapter.toJson(writer, value.lateFeeAfter2019StartDate)
    writer.name("lateFeeAfter2019EndDate")
    nullableDateAdapter.toJson(writer, value.lateFeeAfter2019EndDate)
    writer.name("annualRentAmount")
    nullableDoubleAdapter.toJson(writer, value.annualRentAmount)
    writer.name("payInAdvanceYears")
    nullableIntAdapter.toJson(writer, value.payInAdvanceYears)
    writer.name("payInAdvanceRent")
    nullableDoubleAdapter.toJson(writer, value.payInAdvanceRent)
    writer.name("payInAdvanceRentVat")
    nullableDoubleAdapter.toJson(writer, value.payInAdvanceRentVat)
    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)
    writer.name("maxPayInAdvanceYears")
    nullableIntAdapter.toJson(writer, value.maxPayInAdvanceYears)
    writer.name("payInAdvanceEndDate")
    nullableDateAdapter.toJson(writer, value.payInAdvanceEndDate)
    writer.name("green")
    nullableBooleanAdapter.toJson(writer, value.green)
    writer.endObject()
  }
}
