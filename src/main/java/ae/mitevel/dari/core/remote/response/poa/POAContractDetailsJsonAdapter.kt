/*
 * Converts between JSON objects and POAContractDetails by hand, reading and writing 37 keys. The
 * options list fixes the key order. fromJson maps each key to its index through selectName, reads
 * the value with one of six shared per-type adapters and stores it in a local. Once the object
 * closes, it passes all the locals to the constructor. toJson writes the same keys in the same
 * order with the same adapters. All adapters come from the Moshi instance given to the
 * constructor, so that instance must already be able to supply every type used here, including
 * Date.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class POAContractDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<POAContractDetails>() {
  /**
   * The index of each name here is what selectName returns and what the when branches in fromJson
   * match on, from 0 for contractId through 36 for isPoaForAllProperties. Adding or moving a key
   * means changing both places together, or values land in the wrong property.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
    "contractId",
    "smarthubContractId",
    "contractNumber",
    "amount",
    "contractTypeEn",
    "contractTypeAr",
    "applicationId",
    "contractStatus",
    "startDate",
    "endDate",
    "municipalityNameEn",
    "municipalityNameAr",
    "districtNameEn",
    "districtNameAr",
    "communityNameEn",
    "communityNameAr",
    "unitRegNumber",
    "buildingRegNumber",
    "unitNumber",
    "propertyId",
    "amountType",
    "hasMultiUnit",
    "contractClassificationConst",
    "contractClassificationEn",
    "contractClassificationAr",
    "contractClassificationId",
    "contractIssueDate",
    "secondPartyID",
    "secondPartyNameEn",
    "secondPartyNameAr",
    "secondPartyEmiratesID",
    "secondPartyUnifiedNo",
    "secondPartyLicenseNo",
    "secondPartyNationalityID",
    "secondPartyNationalityNameEn",
    "secondPartyNationalityNameAr",
    "isPoaForAllProperties",
  )

  /**
   * One Long adapter serves contractId, smarthubContractId and applicationId. The field name
   * passed last only labels errors raised while Moshi looks up the adapter.
   */
  val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "contractId")

  val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "contractNumber")

  /**
   * amount is read as a Double, so a JSON number such as 1500 becomes 1500.0.
   */
  val nullableDoubleAdapter: JsonAdapter<Double?> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have one
   * registered. The date format read and written for startDate, endDate and contractIssueDate
   * comes entirely from that adapter.
   */
  val nullableDateAdapter: JsonAdapter<Date?> =
    moshi.adapter(Date::class.java, emptySet(), "startDate")

  /**
   * hasMultiUnit is the only property read with the Boolean adapter, so it expects JSON true or
   * false.
   */
  val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMultiUnit")

  /**
   * Shared by contractClassificationId, secondPartyID, secondPartyNationalityID and
   * isPoaForAllProperties. These must hold whole numbers within Int range: 7 reads as 7, while 7.5
   * or a value above 2147483647 makes the read fail.
   */
  val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "contractClassificationId")

  override fun fromJson(reader: JsonReader): POAContractDetails? = reader.run {
    // beginObject fails unless the next token opens an object, so a JSON null or array here throws
    // instead of producing a null result; this method never returns null.
    beginObject()
    // Every local starts as null, so a key missing from the JSON leaves that property null instead
    // of failing.
    var contractId: Long? = null
    var smarthubContractId: Long? = null
    var contractNumber: String? = null
    var amount: Double? = null
    var contractTypeEn: String? = null
    var contractTypeAr: String? = null
    var applicationId: Long? = null
    var contractStatus: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var municipalityNameEn: String? = null
    var municipalityNameAr: String? = null
    var districtNameEn: String? = null
    var districtNameAr: String? = null
    var communityNameEn: String? = null
    var communityNameAr: String? = null
    var unitRegNumber: String? = null
    var buildingRegNumber: String? = null
    var unitNumber: String? = null
    var propertyId: String? = null
    var amountType: String? = null
    var hasMultiUnit: Boolean? = null
    var contractClassificationConst: String? = null
    var contractClassificationEn: String? = null
    var contractClassificationAr: String? = null
    var contractClassificationId: Int? = null
    var contractIssueDate: Date? = null
    var secondPartyID: Int? = null
    var secondPartyNameEn: String? = null
    var secondPartyNameAr: String? = null
    var secondPartyEmiratesID: String? = null
    var secondPartyUnifiedNo: String? = null
    var secondPartyLicenseNo: String? = null
    var secondPartyNationalityID: Int? = null
    var secondPartyNationalityNameEn: String? = null
    var secondPartyNationalityNameAr: String? = null
    var isPoaForAllProperties: Int? = null

    // hasNext is false at the closing brace, so an empty object {} skips the loop entirely.
    while (hasNext()) {
      // selectName consumes a known name and returns its index. For {"amount": 12.5} it returns 3,
      // and the next read yields 12.5. If a key repeats, the later value overwrites the earlier
      // one.
      when (selectName(options)) {
        0 -> contractId = nullableLongAdapter.fromJson(reader)
        1 -> smarthubContractId = nullableLongAdapter.fromJson(reader)
        2 -> contractNumber = nullableStringAdapter.fromJson(reader)
        3 -> amount = nullableDoubleAdapter.fromJson(reader)
        4 -> contractTypeEn = nullableStringAdapter.fromJson(reader)
        5 -> contractTypeAr = nullableStringAdapter.fromJson(reader)
        6 -> applicationId = nullableLongAdapter.fromJson(reader)
        7 -> contractStatus = nullableStringAdapter.fromJson(reader)
        8 -> startDate = nullableDateAdapter.fromJson(reader)
        9 -> endDate = nullableDateAdapter.fromJson(reader)
        10 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
        11 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
        12 -> districtNameEn = nullableStringAdapter.fromJson(reader)
        13 -> districtNameAr = nullableStringAdapter.fromJson(reader)
        14 -> communityNameEn = nullableStringAdapter.fromJson(reader)
        15 -> communityNameAr = nullableStringAdapter.fromJson(reader)
        16 -> unitRegNumber = nullableStringAdapter.fromJson(reader)
        17 -> buildingRegNumber = nullableStringAdapter.fromJson(reader)
        18 -> unitNumber = nullableStringAdapter.fromJson(reader)
        19 -> propertyId = nullableStringAdapter.fromJson(reader)
        20 -> amountType = nullableStringAdapter.fromJson(reader)
        21 -> hasMultiUnit = nullableBooleanAdapter.fromJson(reader)
        22 -> contractClassificationConst = nullableStringAdapter.fromJson(reader)
        23 -> contractClassificationEn = nullableStringAdapter.fromJson(reader)
        24 -> contractClassificationAr = nullableStringAdapter.fromJson(reader)
        25 -> contractClassificationId = nullableIntAdapter.fromJson(reader)
        26 -> contractIssueDate = nullableDateAdapter.fromJson(reader)
        27 -> secondPartyID = nullableIntAdapter.fromJson(reader)
        28 -> secondPartyNameEn = nullableStringAdapter.fromJson(reader)
        29 -> secondPartyNameAr = nullableStringAdapter.fromJson(reader)
        30 -> secondPartyEmiratesID = nullableStringAdapter.fromJson(reader)
        31 -> secondPartyUnifiedNo = nullableStringAdapter.fromJson(reader)
        32 -> secondPartyLicenseNo = nullableStringAdapter.fromJson(reader)
        33 -> secondPartyNationalityID = nullableIntAdapter.fromJson(reader)
        34 -> secondPartyNationalityNameEn = nullableStringAdapter.fromJson(reader)
        35 -> secondPartyNationalityNameAr = nullableStringAdapter.fromJson(reader)
        // This is read as an Int, not a Boolean, so the JSON must carry a number here; true or
        // false makes the read fail.
        36 -> isPoaForAllProperties = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // On -1, selectName leaves the unknown name unread, so skipName must run before
          // skipValue. Together they drop any key this adapter does not list, along with its whole
          // value, without raising an error.
          skipName()
          skipValue()
        }
      }
    }
    // endObject consumes the closing brace that stopped the loop, leaving the reader positioned
    // after this object for the caller.
    endObject()
    // The arguments are named, so their order here need not follow the options list. The object is
    // built even when every key was absent, giving all properties null.
    POAContractDetails(
      contractId = contractId,
      smarthubContractId = smarthubContractId,
      contractNumber = contractNumber,
      amount = amount,
      contractTypeEn = contractTypeEn,
      contractTypeAr = contractTypeAr,
      applicationId = applicationId,
      contractStatus = contractStatus,
      startDate = startDate,
      endDate = endDate,
      municipalityNameEn = municipalityNameEn,
      municipalityNameAr = municipalityNameAr,
      districtNameEn = districtNameEn,
      districtNameAr = districtNameAr,
      communityNameEn = communityNameEn,
      communityNameAr = communityNameAr,
      unitRegNumber = unitRegNumber,
      buildingRegNumber = buildingRegNumber,
      unitNumber = unitNumber,
      propertyId = propertyId,
      amountType = amountType,
      hasMultiUnit = hasMultiUnit,
      contractClassificationConst = contractClassificationConst,
      contractClassificationEn = contractClassificationEn,
      contractClassificationAr = contractClassificationAr,
      contractClassificationId = contractClassificationId,
      contractIssueDate = contractIssueDate,
      secondPartyID = secondPartyID,
      secondPartyNameEn = secondPartyNameEn,
      secondPartyNameAr = secondPartyNameAr,
      secondPartyEmiratesID = secondPartyEmiratesID,
      secondPartyUnifiedNo = secondPartyUnifiedNo,
      secondPartyLicenseNo = secondPartyLicenseNo,
      secondPartyNationalityID = secondPartyNationalityID,
      secondPartyNationalityNameEn = secondPartyNationalityNameEn,
      secondPartyNationalityNameAr = secondPartyNationalityNameAr,
      isPoaForAllProperties = isPoaForAllProperties
    )
  }

  override fun toJson(writer: JsonWriter, value: POAContractDetails?): Unit = writer.run {
    // Unlike fromJson, this method rejects a null value. Callers that may hold null wrap the
    // adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 37 keys in options order, null properties included. For Moshi's built-in adapters
    // a null becomes writer.nullValue(), so with serializeNulls off the pending key is dropped
    // from the output.
    beginObject()
    name("contractId")
    nullableLongAdapter.toJson(writer, value.contractId)
    name("smarthubContractId")
    nullableLongAdapter.toJson(writer, value.smarthubContractId)
    name("contractNumber")
    nullableStringAdapter.toJson(writer, value.contractNumber)
    name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    name("contractTypeEn")
    nullableStringAdapter.toJson(writer, value.contractTypeEn)
    name("contractTypeAr")
    nullableStringAdapter.toJson(writer, value.contractTypeAr)
    name("applicationId")
    nullableLongAdapter.toJson(writer, value.applicationId)
    name("contractStatus")
    nullableStringAdapter.toJson(writer, value.contractStatus)
    name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    name("endDate")
    nullableDateAdapter.toJson(writer, value.endDate)
    name("municipalityNameEn")
    nullableStringAdapter.toJson(writer, value.municipalityNameEn)
    name("municipalityNameAr")
    nullableStringAdapter.toJson(writer, value.municipalityNameAr)
    name("districtNameEn")
    nullableStringAdapter.toJson(writer, value.districtNameEn)
    name("districtNameAr")
    nullableStringAdapter.toJson(writer, value.districtNameAr)
    name("communityNameEn")
    nullableStringAdapter.toJson(writer, value.communityNameEn)
    name("communityNameAr")
    nullableStringAdapter.toJson(writer, value.communityNameAr)
    name("unitRegNumber")
    nullableStringAdapter.toJson(writer, value.unitRegNumber)
    name("buildingRegNumber")
    nullableStringAdapter.toJson(writer, value.buildingRegNumber)
    name("unitNumber")
    nullableStringAdapter.toJson(writer, value.unitNumber)
    name("propertyId")
    nullableStringAdapter.toJson(writer, value.propertyId)
    name("amountType")
    nullableStringAdapter.toJson(writer, value.amountType)
    name("hasMultiUnit")
    nullableBooleanAdapter.toJson(writer, value.hasMultiUnit)
    name("contractClassificationConst")
    nullableStringAdapter.toJson(writer, value.contractClassificationConst)
    name("contractClassificationEn")
    nullableStringAdapter.toJson(writer, value.contractClassificationEn)
    name("contractClassificationAr")
    nullableStringAdapter.toJson(writer, value.contractClassificationAr)
    name("contractClassificationId")
    nullableIntAdapter.toJson(writer, value.contractClassificationId)
    name("contractIssueDate")
    nullableDateAdapter.toJson(writer, value.contractIssueDate)
    name("secondPartyID")
    nullableIntAdapter.toJson(writer, value.secondPartyID)
    name("secondPartyNameEn")
    nullableStringAdapter.toJson(writer, value.secondPartyNameEn)
    name("secondPartyNameAr")
    nullableStringAdapter.toJson(writer, value.secondPartyNameAr)
    name("secondPartyEmiratesID")
    nullableStringAdapter.toJson(writer, value.secondPartyEmiratesID)
    name("secondPartyUnifiedNo")
    nullableStringAdapter.toJson(writer, value.secondPartyUnifiedNo)
    name("secondPartyLicenseNo")
    nullableStringAdapter.toJson(writer, value.secondPartyLicenseNo)
    name("secondPartyNationalityID")
    nullableIntAdapter.toJson(writer, value.secondPartyNationalityID)
    name("secondPartyNationalityNameEn")
    nullableStringAdapter.toJson(writer, value.secondPartyNationalityNameEn)
    name("secondPartyNationalityNameAr")
    nullableStringAdapter.toJson(writer, value.secondPartyNationalityNameAr)
    name("isPoaForAllProperties")
    nullableIntAdapter.toJson(writer, value.isPoaForAllProperties)
    endObject()
  }

  /**
   * The capacity of 40 is exactly the length of the label, so the builder never has to grow.
   */
  override fun toString(): String =
    buildString(40) { append("GeneratedJsonAdapter(POAContractDetails)") }
}
