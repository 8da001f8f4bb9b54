/*
 * Converts between JSON objects and UnitResponse values, where all 35 properties may be null.
 * Reading walks the object once and matches each key against a fixed name table by position. Each
 * value is then decoded with one of five nullable adapters for Long, Int, String, Double and
 * Boolean, which are looked up from the Moshi instance once at construction and shared across
 * fields. Keys outside the table are skipped. Writing puts out the same names in the same order
 * through the same adapters, and a null UnitResponse is refused. The table order and the numbered
 * branches in fromJson must stay in step, or a key would be stored in the wrong variable.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [UnitResponse].
 *
 * This adapter is **not Null-Safe**.
 * Wrap it with `.nullSafe()` to write nullable values.
 */
internal class UnitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnitResponse>() {
  /**
   * selectName returns a key's position in this table, or -1 if the key is not in it. For example,
   * "area" sits at position 16, so it reaches branch 16 and is decoded as a Double. Inserting or
   * reordering a name shifts every later position, so the branches in fromJson must be renumbered
   * to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "propertyType", "plotId",
      "plotNumber", "unitNumber", "unitRegNumber", "buildingRegNumber", "buildingNumber",
      "municipalityNameAr", "municipalityNameEn", "districtNameEn", "districtNameAr",
      "communityNameAr", "communityNameEn", "count", "bedrooms", "area", "premiseNumber",
      "premiseAddress", "unitUsageEn", "unitUsageAr", "buildingUsageAr", "buildingUsageEn",
      "buildingClassificationEn", "buildingClassificationAr", "landUseEn", "landUseAr",
      "unitClassificationEn", "unitClassificationAr", "isCommercialUnit", "isResidentialUnit",
      "isVilla", "isBuilding", "subPmaContractId", "isDeleted")

  /**
   * The boxed javaObjectType lets the adapter return null for a JSON null. The last argument is
   * only the property name Moshi reports if the lookup fails. This one adapter serves both id and
   * plotId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by propertyType, count and bedrooms.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "propertyType")

  /**
   * Shared by every String property, not only plotNumber.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plotNumber")

  /**
   * Used only for area.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "area")

  /**
   * Shared by isCommercialUnit, isResidentialUnit, isVilla, isBuilding and isDeleted.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCommercialUnit")

  /**
   * The capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters,
   * "UnitResponse" has 12 and ")" has 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UnitResponse").append(')') }

  /**
   * Every local starts as null and is set only when its key appears. The object is built after the
   * whole JSON object has been read, so an absent key and an explicit JSON null give the same null
   * property. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): UnitResponse {
    var id: Long? = null
    var propertyType: Int? = null
    var plotId: Long? = null
    var plotNumber: String? = null
    var unitNumber: String? = null
    var unitRegNumber: String? = null
    var buildingRegNumber: String? = null
    var buildingNumber: String? = null
    var municipalityNameAr: String? = null
    var municipalityNameEn: String? = null
    var districtNameEn: String? = null
    var districtNameAr: String? = null
    var communityNameAr: String? = null
    var communityNameEn: String? = null
    var count: Int? = null
    var bedrooms: Int? = null
    var area: Double? = null
    var premiseNumber: String? = null
    var premiseAddress: String? = null
    var unitUsageEn: String? = null
    var unitUsageAr: String? = null
    var buildingUsageAr: String? = null
    var buildingUsageEn: String? = null
    var buildingClassificationEn: String? = null
    var buildingClassificationAr: String? = null
    var landUseEn: String? = null
    var landUseAr: String? = null
    var unitClassificationEn: String? = null
    var unitClassificationAr: String? = null
    var isCommercialUnit: Boolean? = null
    var isResidentialUnit: Boolean? = null
    var isVilla: Boolean? = null
    var isBuilding: Boolean? = null
    var subPmaContractId: String? = null
    var isDeleted: Boolean? = null
    // Fails if the next token is not the start of an object, so the reader must be positioned on
    // one.
    reader.beginObject()
    while (reader.hasNext()) {
      // The index picks both the target variable and the adapter. For example, {"bedrooms": 3}
      // matches position 15 and sets bedrooms to 3 through the Int adapter.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> propertyType = nullableIntAdapter.fromJson(reader)
        2 -> plotId = nullableLongAdapter.fromJson(reader)
        3 -> plotNumber = nullableStringAdapter.fromJson(reader)
        4 -> unitNumber = nullableStringAdapter.fromJson(reader)
        5 -> unitRegNumber = nullableStringAdapter.fromJson(reader)
        6 -> buildingRegNumber = nullableStringAdapter.fromJson(reader)
        7 -> buildingNumber = nullableStringAdapter.fromJson(reader)
        8 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
        9 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
        10 -> districtNameEn = nullableStringAdapter.fromJson(reader)
        11 -> districtNameAr = nullableStringAdapter.fromJson(reader)
        12 -> communityNameAr = nullableStringAdapter.fromJson(reader)
        13 -> communityNameEn = nullableStringAdapter.fromJson(reader)
        14 -> count = nullableIntAdapter.fromJson(reader)
        15 -> bedrooms = nullableIntAdapter.fromJson(reader)
        16 -> area = nullableDoubleAdapter.fromJson(reader)
        17 -> premiseNumber = nullableStringAdapter.fromJson(reader)
        18 -> premiseAddress = nullableStringAdapter.fromJson(reader)
        19 -> unitUsageEn = nullableStringAdapter.fromJson(reader)
        20 -> unitUsageAr = nullableStringAdapter.fromJson(reader)
        21 -> buildingUsageAr = nullableStringAdapter.fromJson(reader)
        22 -> buildingUsageEn = nullableStringAdapter.fromJson(reader)
        23 -> buildingClassificationEn = nullableStringAdapter.fromJson(reader)
        24 -> buildingClassificationAr = nullableStringAdapter.fromJson(reader)
        25 -> landUseEn = nullableStringAdapter.fromJson(reader)
        26 -> landUseAr = nullableStringAdapter.fromJson(reader)
        27 -> unitClassificationEn = nullableStringAdapter.fromJson(reader)
        28 -> unitClassificationAr = nullableStringAdapter.fromJson(reader)
        29 -> isCommercialUnit = nullableBooleanAdapter.fromJson(reader)
        30 -> isResidentialUnit = nullableBooleanAdapter.fromJson(reader)
        31 -> isVilla = nullableBooleanAdapter.fromJson(reader)
        32 -> isBuilding = nullableBooleanAdapter.fromJson(reader)
        33 -> subPmaContractId = nullableStringAdapter.fromJson(reader)
        34 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also drops a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that an enclosing reader can carry on past this object.
    reader.endObject()
    // Named arguments tie each local to its property, so this call does not depend on the order of
    // the constructor parameters.
    return UnitResponse(
        id = id,
        propertyType = propertyType,
        plotId = plotId,
        plotNumber = plotNumber,
        unitNumber = unitNumber,
        unitRegNumber = unitRegNumber,
        buildingRegNumber = buildingRegNumber,
        buildingNumber = buildingNumber,
        municipalityNameAr = municipalityNameAr,
        municipalityNameEn = municipalityNameEn,
        districtNameEn = districtNameEn,
        districtNameAr = districtNameAr,
        communityNameAr = communityNameAr,
        communityNameEn = communityNameEn,
        count = count,
        bedrooms = bedrooms,
        area = area,
        premiseNumber = premiseNumber,
        premiseAddress = premiseAddress,
        unitUsageEn = unitUsageEn,
        unitUsageAr = unitUsageAr,
        buildingUsageAr = buildingUsageAr,
        buildingUsageEn = buildingUsageEn,
        buildingClassificationEn = buildingClassificationEn,
        buildingClassificationAr = buildingClassificationAr,
        landUseEn = landUseEn,
        landUseAr = landUseAr,
        unitClassificationEn = unitClassificationEn,
        unitClassificationAr = unitClassificationAr,
        isCommercialUnit = isCommercialUnit,
        isResidentialUnit = isResidentialUnit,
        isVilla = isVilla,
        isBuilding = isBuilding,
        subPmaContractId = subPmaContractId,
        isDeleted = isDeleted
    )
  }

  /**
   * Writing a null must be handled by wrapping the adapter with nullSafe(), as the class comment
   * says. Otherwise this throw is reached.
   */
  override fun toJson(writer: JsonWriter, value: UnitResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table. Null properties go through the
    // nullable adapters, and whether a null pair appears in the output is up to the writer's own
    // null handling.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("propertyType")
    nullableIntAdapter.toJson(writer, value.propertyType)
    writer.name("plotId")
    nullableLongAdapter.toJson(writer, value.plotId)
    writer.name("plotNumber")
    nullableStringAdapter.toJson(writer, value.plotNumber)
    writer.name("unitNumber")
    nullableStringAdapter.toJson(writer, value.unitNumber)
    writer.name("unitRegNumber")
    nullableStringAdapter.toJson(writer, value.unitRegNumber)
    writer.name("buildingRegNumber")
    nullableStringAdapter.toJson(writer, value.buildingRegNumber)
    writer.name("buildingNumber")
    nullableStringAdapter.toJson(writer, value.buildingNumber)
    writer.name("municipalityNameAr")
    nullableStringAdapter.toJson(writer, value.municipalityNameAr)
    writer.name("municipalityNameEn")
    nullableStringAdapter.toJson(writer, value.municipalityNameEn)
    writer.name("districtNameEn")
    nullableStringAdapter.toJson(writer, value.districtNameEn)
    writer.name("districtNameAr")
    nullableStringAdapter.toJson(writer, value.districtNameAr)
    writer.name("communityNameAr")
    nullableStringAdapter.toJson(writer, value.communityNameAr)
    writer.name("communityNameEn")
    nullableStringAdapter.toJson(writer, value.communityNameEn)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("bedrooms")
    nullableIntAdapter.toJson(writer, value.bedrooms)
    writer.name("area")
    nullableDoubleAdapter.toJson(writer, value.area)
    writer.name("premiseNumber")
    nullableStringAdapter.toJson(writer, value.premiseNumber)
    writer.name("premiseAddress")
    nullableStringAdapter.toJson(writer, value.premiseAddress)
    writer.name("unitUsageEn")
    nullableStringAdapter.toJson(writer, value.unitUsageEn)
    writer.name("unitUsageAr")
    nullableStringAdapter.toJson(writer, value.unitUsageAr)
    writer.name("buildingUsageAr")
    nullableStringAdapter.toJson(writer, value.buildingUsageAr)
    writer.name("buildingUsageEn")
    nullableStringAdapter.toJson(writer, value.buildingUsageEn)
    writer.name("buildingClassificationEn")
    nullableStringAdapter.toJson(writer, value.buildingClassificationEn)
    writer.name("buildingClassificationAr")
    nullableStringAdapter.toJson(writer, value.buildingClassificationAr)
    writer.name("landUseEn")
    nullableStringAdapter.toJson(writer, value.landUseEn)
    writer.name("landUseAr")
    nullableStringAdapter.toJson(writer, value.landUseAr)
    writer.name("unitClassificationEn")
    nullableStringAdapter.toJson(writer, value.unitClassificationEn)
    writer.name("unitClassificationAr")
    nullableStringAdapter.toJson(writer, value.unitClassificationAr)
    writer.name("isCommercialUnit")
    nullableBooleanAdapter.toJson(writer, value.isCommercialUnit)
    writer.name("isResidentialUnit")
    nullableBooleanAdapter.toJson(writer, value.isResidentialUnit)
    writer.name("isVilla")
    nullableBooleanAdapter.toJson(writer, value.isVilla)
    writer.name("isBuilding")
    nullableBooleanAdapter.toJson(writer, value.isBuilding)
    writer.name("subPmaContractId")
    nullableStringAdapter.toJson(writer, value.subPmaContractId)
    writer.name("isDeleted")
    nullableBooleanAdapter.toJson(writer, value.isDeleted)
    // Closes the object opened at beginObject. Every name above must be followed by exactly one
    // value for the writer to accept this.
    writer.endObject()
  }
}
