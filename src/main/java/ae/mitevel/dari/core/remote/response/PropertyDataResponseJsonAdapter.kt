/*
 * Converts a PropertyDataResponse to and from a JSON object using Moshi. fromJson matches each
 * incoming key against a fixed name table and decodes its value with a per-type delegate adapter
 * into a local variable. It then builds the object in one of two ways. If all three project keys
 * were present, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor, which it finds by reflection and caches. toJson writes every property back under
 * the same keys in a fixed order, so its output can be read by fromJson again. plotID must be
 * present and non-null; every other value may be null or absent.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are taken from the supplied Moshi once, at construction, and shared by
 * both directions. The only state that changes after construction is the cached constructor.
 */
internal class PropertyDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyDataResponse>() {
  /**
   * The position of each name is the index that selectName returns, and the numbered branches in
   * fromJson depend on it. Inserting or reordering a name without renumbering those branches sends
   * values to the wrong variables. There are 91 names, indices 0 to 90. Matching is exact, so
   * "commUnityID" and "communityID" are separate keys with separate variables. "servicesList"
   * fills the services property. "unitClassificationID" and "buildingClassificationID" fill the
   * properties spelled with "Id".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plotID", "districtNameAr",
      "districtNameEn", "districtNumber", "roadNameAr", "roadNameEn", "roadNumber", "plotNumber",
      "buildingNumber", "floorNumber", "unitNumber", "isBlocked", "isMortgaged", "landUseNameAr",
      "landUseNameEn", "parentLandUseNameAr", "parentLandUseNameEn", "propertyType", "landplotID",
      "buildingNameAr", "buildingNameEn", "ownerID", "municipalityID", "municipalityNameAr",
      "municipalityNameEn", "municipalityConst", "districtID", "commUnityID", "commUnityNameAr",
      "commUnityNameEn", "communityID", "communityNameEn", "communityNameAr", "roadID",
      "plotAddress", "flatNumber", "bedrooms", "unitBedroomCount", "unitBathroomCount",
      "unitIsBlocked", "unitIsMortgaged", "areaSize", "estimatedArea", "unitArea",
      "ownershipPercentage", "ownerShipTypeNameAr", "ownerShipTypeNameEn", "propertyDimensions",
      "unitUsageNameEn", "unitUsageNameAr", "unitCount", "customerOwnedUnitsCount", "count",
      "unitRegNum", "buildingRegNum", "isLeased", "unitClassificationID", "unitClassificationEn",
      "unitClassificationAr", "premiseNumber", "isOffPlan", "mortgageTypeEn", "mortgageTypeAr",
      "mortgageDegree", "buildingUsageNameEn", "buildingUsageNameAr",
      "buildingClassificationID", "buildingClassificationEn", "buildingClassificationAr",
      "constructionStatusNameAr", "constructionStatusNameEn", "constructionDate",
      "serviceStatusNameAr", "serviceStatusNameEn", "allocationTypeEn", "allocationTypeAr",
      "servicesList", "isVilla", "isBuilding", "isResidentialUnit", "isCommercialUnit",
      "isCommercialLand", "lastTransactionAmount", "lastTransactionDate", "mortgageAmount",
      "constructedStatusID", "constructionStatusAr", "constructionStatusEn", "projectNumber",
      "projectNameEn", "projectNameAr")

  /**
   * This is the one adapter for a non-null type, and it is used only for plotID. A JSON null it
   * produces is turned into an exception in fromJson, not stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "plotID")

  /**
   * One instance serves every String? property. The trailing string only labels the lookup in
   * messages Moshi builds while resolving the adapter. It does not tie the adapter to
   * districtNameAr.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "districtNameAr")

  /**
   * javaObjectType gives the boxed Boolean, so null can be carried. It is used for isBlocked,
   * isMortgaged, isLeased, isOffPlan and the five isVilla-style flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocked")

  /**
   * Boxed Int shared by the counts, propertyType, unitIsBlocked, unitIsMortgaged, mortgageDegree
   * and constructedStatusID. A JSON number that does not fit an Int makes the reader throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "propertyType")

  /**
   * Boxed Long shared by every nullable identifier. plotID does not use it, because plotID must
   * not be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "landplotID")

  /**
   * Boxed Double shared by the area, percentage and amount properties. A whole JSON number such as
   * 120 is read as 120.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "areaSize")

  /**
   * This is whatever adapter the supplied Moshi provides for java.util.Date. Both constructionDate
   * and lastTransactionDate use it, so both follow the same date format.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "constructionDate")

  /**
   * Types.newParameterizedType keeps the element type that List::class.java alone would lose.
   * Because of it, each array element is decoded as a SubServiceResponse rather than as a generic
   * map.
   */
  private val nullableListOfSubServiceResponseAdapter:
      JsonAdapter<List<ServiceResponse.SubServiceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceResponse.SubServiceResponse::class.java), emptySet(), "services")

  @Volatile
  private var constructorRef: Constructor<PropertyDataResponse>? = null

  /**
   * Fixed label that identifies this adapter when it is printed, for example in Moshi's error
   * messages or in logs.
   */
  override fun toString(): String = "GeneratedJsonAdapter(PropertyDataResponse)"

  /**
   * Reads exactly one JSON object; its keys may arrive in any order. Keys that never appear leave
   * their variable null, which is why every local starts as null.
   */
  override fun fromJson(reader: JsonReader): PropertyDataResponse {
    // For most properties, null here cannot tell "key absent" apart from "key present with null".
    // Only the three project properties record that difference, through mask2.
    var plotID: Long? = null
    var districtNameAr: String? = null
    var districtNameEn: String? = null
    var districtNumber: String? = null
    var roadNameAr: String? = null
    var roadNameEn: String? = null
    var roadNumber: String? = null
    var plotNumber: String? = null
    var buildingNumber: String? = null
    var floorNumber: String? = null
    var unitNumber: String? = null
    var isBlocked: Boolean? = null
    var isMortgaged: Boolean? = null
    var landUseNameAr: String? = null
    var landUseNameEn: String? = null
    var parentLandUseNameAr: String? = null
    var parentLandUseNameEn: String? = null
    var propertyType: Int? = null
    var landplotID: Long? = null
    var buildingNameAr: String? = null
    var buildingNameEn: String? = null
    var ownerID: Long? = null
    var municipalityID: Long? = null
    var municipalityNameAr: String? = null
    var municipalityNameEn: String? = null
    var municipalityConst: String? = null
    var districtID: Long? = null
    var commUnityID: Long? = null
    var commUnityNameAr: String? = null
    var commUnityNameEn: String? = null
    var communityID: Long? = null
    var communityNameEn: String? = null
    var communityNameAr: String? = null
    var roadID: Long? = null
    var plotAddress: String? = null
    var flatNumber: String? = null
    var bedrooms: Int? = null
    var unitBedroomCount: Int? = null
    var unitBathroomCount: Int? = null
    var unitIsBlocked: Int? = null
    var unitIsMortgaged: Int? = null
    var areaSize: Double? = null
    var estimatedArea: Double? = null
    var unitArea: Double? = null
    var ownershipPercentage: Double? = null
    var ownerShipTypeNameAr: String? = null
    var ownerShipTypeNameEn: String? = null
    var propertyDimensions: String? = null
    var unitUsageNameEn: String? = null
    var unitUsageNameAr: String? = null
    var unitCount: Int? = null
    var customerOwnedUnitsCount: Int? = null
    var count: Int? = null
    var unitRegNum: String? = null
    var buildingRegNum: String? = null
    var isLeased: Boolean? = null
    var unitClassificationId: Long? = null
    var unitClassificationEn: String? = null
    var unitClassificationAr: String? = null
    var premiseNumber: String? = null
    var isOffPlan: Boolean? = null
    var mortgageTypeEn: String? = null
    var mortgageTypeAr: String? = null
    var mortgageDegree: Int? = null
    var buildingUsageNameEn: String? = null
    var buildingUsageNameAr: String? = null
    var buildingClassificationId: Long? = null
    var buildingClassificationEn: String? = null
    var buildingClassificationAr: String? = null
    var constructionStatusNameAr: String? = null
    var constructionStatusNameEn: String? = null
    var constructionDate: Date? = null
    var serviceStatusNameAr: String? = null
    var serviceStatusNameEn: String? = null
    var allocationTypeEn: String? = null
    var allocationTypeAr: String? = null
    var services: List<ServiceResponse.SubServiceResponse>? = null
    var isVilla: Boolean? = null
    var isBuilding: Boolean? = null
    var isResidentialUnit: Boolean? = null
    var isCommercialUnit: Boolean? = null
    var isCommercialLand: Boolean? = null
    var lastTransactionAmount: Double? = null
    var lastTransactionDate: Date? = null
    var mortgageAmount: Double? = null
    var constructedStatusID: Int? = null
    var constructionStatusAr: String? = null
    var constructionStatusEn: String? = null
    var projectNumber: String? = null
    var projectNameEn: String? = null
    var projectNameAr: String? = null
    // Each mask holds one bit per constructor parameter, 32 per mask. Parameter i maps to mask i /
    // 32, bit i % 32. For example, projectNumber is parameter 88, so it maps to mask2 bit 24. A
    // set bit tells the default-argument constructor to use the default value. Starting at -1 sets
    // every bit, meaning "use the default wherever one exists".
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // The current value must be a JSON object. An array, string or other value makes the reader
    // throw before any property is read.
    reader.beginObject()
    // A key that appears twice is decoded twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for plotID fails immediately with a JsonDataException that names the
          // property and the reader's path. It does not wait until the object is built.
          plotID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotID", "plotID",
              reader)
        }
        1 -> {
          // This property, like every one before the project fields, clears no mask bit. A missing
          // key and an explicit null both end up as null.
          districtNameAr = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          districtNameEn = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          districtNumber = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          roadNameAr = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          roadNameEn = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          roadNumber = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          plotNumber = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          buildingNumber = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          floorNumber = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          unitNumber = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // The delegate accepts true, false or null. A number or string here makes the reader
          // throw.
          isBlocked = nullableBooleanAdapter.fromJson(reader)
        }
        12 -> {
          isMortgaged = nullableBooleanAdapter.fromJson(reader)
        }
        13 -> {
          landUseNameAr = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          landUseNameEn = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          parentLandUseNameAr = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          parentLandUseNameEn = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          // propertyType is read as an integer. A fractional value such as 1.5 does not fit an Int
          // and fails.
          propertyType = nullableIntAdapter.fromJson(reader)
        }
        18 -> {
          landplotID = nullableLongAdapter.fromJson(reader)
        }
        19 -> {
          buildingNameAr = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          buildingNameEn = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          ownerID = nullableLongAdapter.fromJson(reader)
        }
        22 -> {
          municipalityID = nullableLongAdapter.fromJson(reader)
        }
        23 -> {
          municipalityNameAr = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          municipalityNameEn = nullableStringAdapter.fromJson(reader)
        }
        25 -> {
          municipalityConst = nullableStringAdapter.fromJson(reader)
        }
        26 -> {
          districtID = nullableLongAdapter.fromJson(reader)
        }
        27 -> {
          commUnityID = nullableLongAdapter.fromJson(reader)
        }
        28 -> {
          commUnityNameAr = nullableStringAdapter.fromJson(reader)
        }
        29 -> {
          commUnityNameEn = nullableStringAdapter.fromJson(reader)
        }
        30 -> {
          communityID = nullableLongAdapter.fromJson(reader)
        }
        31 -> {
          communityNameEn = nullableStringAdapter.fromJson(reader)
        }
        32 -> {
          communityNameAr = nullableStringAdapter.fromJson(reader)
        }
        33 -> {
          roadID = nullableLongAdapter.fromJson(reader)
        }
        34 -> {
          plotAddress = nullableStringAdapter.fromJson(reader)
        }
        35 -> {
          flatNumber = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
          bedrooms = nullableIntAdapter.fromJson(reader)
        }
        37 -> {
          unitBedroomCount = nullableIntAdapter.fromJson(reader)
        }
        38 -> {
          unitBathroomCount = nullableIntAdapter.fromJson(reader)
        }
        39 -> {
          // unitIsBlocked and unitIsMortgaged go through the Int adapter, unlike isBlocked and
          // isMortgaged. The JSON value must therefore be a number, not true or false.
          unitIsBlocked = nullableIntAdapter.fromJson(reader)
        }
        40 -> {
          unitIsMortgaged = nullableIntAdapter.fromJson(reader)
        }
        41 -> {
          // areaSize, estimatedArea, unitArea and ownershipPercentage share the Double adapter.
          // Both integer and decimal JSON numbers are accepted.
          areaSize = nullableDoubleAdapter.fromJson(reader)
        }
        42 -> {
          estimatedArea = nullableDoubleAdapter.fromJson(reader)
        }
        43 -> {
          unitArea = nullableDoubleAdapter.fromJson(reader)
        }
        44 -> {
          ownershipPercentage = nullableDoubleAdapter.fromJson(reader)
        }
        45 -> {
          ownerShipTypeNameAr = nullableStringAdapter.fromJson(reader)
        }
        46 -> {
          ownerShipTypeNameEn = nullableStringAdapter.fromJson(reader)
        }
        47 -> {
          propertyDimensions = nullableStringAdapter.fromJson(reader)
        }
        48 -> {
          unitUsageNameEn = nullableStringAdapter.fromJson(reader)
        }
        49 -> {
          unitUsageNameAr = nullableStringAdapter.fromJson(reader)
        }
        50 -> {
          unitCount = nullableIntAdapter.fromJson(reader)
        }
        51 -> {
          customerOwnedUnitsCount = nullableIntAdapter.fromJson(reader)
        }
        52 -> {
          count = nullableIntAdapter.fromJson(reader)
        }
        53 -> {
          unitRegNum = nullableStringAdapter.fromJson(reader)
        }
        54 -> {
          buildingRegNum = nullableStringAdapter.fromJson(reader)
        }
        55 -> {
          isLeased = nullableBooleanAdapter.fromJson(reader)
        }
        56 -> {
          unitClassificationId = nullableLongAdapter.fromJson(reader)
        }
        57 -> {
          unitClassificationEn = nullableStringAdapter.fromJson(reader)
        }
        58 -> {
          unitClassificationAr = nullableStringAdapter.fromJson(reader)
        }
        59 -> {
          premiseNumber = nullableStringAdapter.fromJson(reader)
        }
        60 -> {
          isOffPlan = nullableBooleanAdapter.fromJson(reader)
        }
        61 -> {
          mortgageTypeEn = nullableStringAdapter.fromJson(reader)
        }
        62 -> {
          mortgageTypeAr = nullableStringAdapter.fromJson(reader)
        }
        63 -> {
          mortgageDegree = nullableIntAdapter.fromJson(reader)
        }
        64 -> {
          buildingUsageNameEn = nullableStringAdapter.fromJson(reader)
        }
        65 -> {
          buildingUsageNameAr = nullableStringAdapter.fromJson(reader)
        }
        66 -> {
          buildingClassificationId = nullableLongAdapter.fromJson(reader)
        }
        67 -> {
          buildingClassificationEn = nullableStringAdapter.fromJson(reader)
        }
        68 -> {
          buildingClassificationAr = nullableStringAdapter.fromJson(reader)
        }
        69 -> {
          constructionStatusNameAr = nullableStringAdapter.fromJson(reader)
        }
        70 -> {
          constructionStatusNameEn = nullableStringAdapter.fromJson(reader)
        }
        71 -> {
          // Decoding depends on the Date adapter resolved at construction. A value in a format
          // that adapter cannot read fails the whole object.
          constructionDate = nullableDateAdapter.fromJson(reader)
        }
        72 -> {
          serviceStatusNameAr = nullableStringAdapter.fromJson(reader)
        }
        73 -> {
          serviceStatusNameEn = nullableStringAdapter.fromJson(reader)
        }
        74 -> {
          allocationTypeEn = nullableStringAdapter.fromJson(reader)
        }
        75 -> {
          allocationTypeAr = nullableStringAdapter.fromJson(reader)
        }
        76 -> {
          // The JSON key is "servicesList", but the value goes into services. A JSON null leaves
          // the list null, not empty.
          services = nullableListOfSubServiceResponseAdapter.fromJson(reader)
        }
        77 -> {
          isVilla = nullableBooleanAdapter.fromJson(reader)
        }
        78 -> {
          isBuilding = nullableBooleanAdapter.fromJson(reader)
        }
        79 -> {
          isResidentialUnit = nullableBooleanAdapter.fromJson(reader)
        }
        80 -> {
          isCommercialUnit = nullableBooleanAdapter.fromJson(reader)
        }
        81 -> {
          isCommercialLand = nullableBooleanAdapter.fromJson(reader)
        }
        82 -> {
          lastTransactionAmount = nullableDoubleAdapter.fromJson(reader)
        }
        83 -> {
          lastTransactionDate = nullableDateAdapter.fromJson(reader)
        }
        84 -> {
          mortgageAmount = nullableDoubleAdapter.fromJson(reader)
        }
        85 -> {
          constructedStatusID = nullableIntAdapter.fromJson(reader)
        }
        86 -> {
          constructionStatusAr = nullableStringAdapter.fromJson(reader)
        }
        87 -> {
          constructionStatusEn = nullableStringAdapter.fromJson(reader)
        }
        88 -> {
          projectNumber = nullableStringAdapter.fromJson(reader)
          // 0xfeffffff has only bit 24 clear, so this marks parameter 88 as supplied. The bit is
          // cleared even when the JSON value is null, so an explicit null overrides the
          // constructor's default.
          mask2 = mask2 and 0xfeffffff.toInt()
        }
        89 -> {
          projectNameEn = nullableStringAdapter.fromJson(reader)
          // 0xfdffffff clears only bit 25, for parameter 89. As with projectNumber, a present key
          // counts as supplied even if its value is null.
          mask2 = mask2 and 0xfdffffff.toInt()
        }
        90 -> {
          projectNameAr = nullableStringAdapter.fromJson(reader)
          // 0xfbffffff clears only bit 26, for parameter 90. After all three project keys have
          // been read, mask2 is 0xf8ffffff.
          mask2 = mask2 and 0xfbffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipName consumes the key, and skipValue consumes the whole
          // value, including any nested object or array. Without skipValue, the next selectName
          // would land inside that value.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader is positioned after this object for the
    // caller.
    reader.endObject()
    // mask0 and mask1 are never changed, so they stay -1. mask2 equals 0xf8ffffff only when bits
    // 24 to 26 were all cleared, that is, when projectNumber, projectNameEn and projectNameAr were
    // all present. Example: -1 and 0xfeffffff and 0xfdffffff and 0xfbffffff gives 0xf8ffffff, so
    // the direct constructor is used. If any one of the three keys is missing, the reflective path
    // below is taken.
    if (mask0 == 0xffffffff.toInt() && mask1 == 0xffffffff.toInt() && mask2 == 0xf8ffffff.toInt()) {
      // Named arguments let the values pass in declaration order without reflection. A missing
      // plotID still fails here with a missing-property error before the object is created.
      return PropertyDataResponse(
        plotID = plotID ?: throw Util.missingProperty("plotID", "plotID", reader),
        districtNameAr = districtNameAr,
        districtNameEn = districtNameEn,
        districtNumber = districtNumber,
        roadNameAr = roadNameAr,
        roadNameEn = roadNameEn,
        roadNumber = roadNumber,
        plotNumber = plotNumber,
        buildingNumber = buildingNumber,
        floorNumber = floorNumber,
        unitNumber = unitNumber,
        isBlocked = isBlocked,
        isMortgaged = isMortgaged,
        landUseNameAr = landUseNameAr,
        landUseNameEn = landUseNameEn,
        parentLandUseNameAr = parentLandUseNameAr,
        parentLandUseNameEn = parentLandUseNameEn,
        propertyType = propertyType,
        landplotID = landplotID,
        buildingNameAr = buildingNameAr,
        buildingNameEn = buildingNameEn,
        ownerID = ownerID,
        municipalityID = municipalityID,
        municipalityNameAr = municipalityNameAr,
        municipalityNameEn = municipalityNameEn,
        municipalityConst = municipalityConst,
        districtID = districtID,
        commUnityID = commUnityID,
        commUnityNameAr = commUnityNameAr,
        commUnityNameEn = commUnityNameEn,
        communityID = communityID,
        communityNameEn = communityNameEn,
        communityNameAr = communityNameAr,
        roadID = roadID,
        plotAddress = plotAddress,
        flatNumber = flatNumber,
        bedrooms = bedrooms,
        unitBedroomCount = unitBedroomCount,
        unitBathroomCount = unitBathroomCount,
        unitIsBlocked = unitIsBlocked,
        unitIsMortgaged = unitIsMortgaged,
        areaSize = areaSize,
        estimatedArea = estimatedArea,
        unitArea = unitArea,
        ownershipPercentage = ownershipPercentage,
        ownerShipTypeNameAr = ownerShipTypeNameAr,
        ownerShipTypeNameEn = ownerShipTypeNameEn,
        propertyDimensions = propertyDimensions,
        unitUsageNameEn = unitUsageNameEn,
        unitUsageNameAr = unitUsageNameAr,
        unitCount = unitCount,
        customerOwnedUnitsCount = customerOwnedUnitsCount,
        count = count,
        unitRegNum = unitRegNum,
        buildingRegNum = buildingRegNum,
        isLeased = isLeased,
        unitClassificationId = unitClassificationId,
        unitClassificationEn = unitClassificationEn,
        unitClassificationAr = unitClassificationAr,
        premiseNumber = premiseNumber,
        isOffPlan = isOffPlan,
        mortgageTypeEn = mortgageTypeEn,
        mortgageTypeAr = mortgageTypeAr,
        mortgageDegree = mortgageDegree,
        buildingUsageNameEn = buildingUsageNameEn,
        buildingUsageNameAr = buildingUsageNameAr,
        buildingClassificationId = buildingClassificationId,
        buildingClassificationEn = buildingClassificationEn,
        buildingClassificationAr = buildingClassificationAr,
        constructionStatusNameAr = constructionStatusNameAr,
        constructionStatusNameEn = constructionStatusNameEn,
        constructionDate = constructionDate,
        serviceStatusNameAr = serviceStatusNameAr,
        serviceStatusNameEn = serviceStatusNameEn,
        allocationTypeEn = allocationTypeEn,
        allocationTypeAr = allocationTypeAr,
        services = services,
        isVilla = isVilla,
        isBuilding = isBuilding,
        isResidentialUnit = isResidentialUnit,
        isCommercialUnit = isCommercialUnit,
        isCommercialLand = isCommercialLand,
        lastTransactionAmount = lastTransactionAmount,
        lastTransactionDate = lastTransactionDate,
        mortgageAmount = mortgageAmount,
        constructedStatusID = constructedStatusID,
        constructionStatusAr = constructionStatusAr,
        constructionStatusEn = constructionStatusEn,
        projectNumber = projectNumber,
        projectNameEn = projectNameEn,
        projectNameAr = projectNameAr,
      )
    } else {
      // The volatile field is read once into a local, so the null check and the later use see the
      // same reference.
      val localConstructorRef = this.constructorRef
      // This is Kotlin's default-argument constructor. It takes the 91 property types in
      // declaration order, then three Int masks and the default-constructor marker. Every type
      // must match exactly, or getDeclaredConstructor throws NoSuchMethodException. plotID is the
      // primitive long because its property is non-null. The other properties use boxed or
      // reference types. Reordering properties in PropertyDataResponse requires reordering this
      // list and the argument list below.
      val constructorRef =
          localConstructorRef ?: PropertyDataResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Double::class.javaObjectType, Date::class.java, Double::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also {
            // Only a successful lookup is stored. A failed lookup throws before reaching here, so
            // the next call tries the lookup again.
            this.constructorRef = it
          }
      // Arguments must follow the same order as the looked-up types. The three masks tell the
      // constructor which parameters to replace with their defaults, and the final null fills the
      // marker slot. Example: if only projectNumber was present, mask2 is 0xfeffffff. Bits 25 and
      // 26 are still set, so projectNameEn and projectNameAr get their defaults. An exception
      // thrown inside the constructor reaches the caller wrapped by reflection.
      return constructorRef.newInstance(
          plotID ?: throw Util.missingProperty("plotID", "plotID", reader),
          districtNameAr,
          districtNameEn,
          districtNumber,
          roadNameAr,
          roadNameEn,
          roadNumber,
          plotNumber,
          buildingNumber,
          floorNumber,
          unitNumber,
          isBlocked,
          isMortgaged,
          landUseNameAr,
          landUseNameEn,
          parentLandUseNameAr,
          parentLandUseNameEn,
          propertyType,
          landplotID,
          buildingNameAr,
          buildingNameEn,
          ownerID,
          municipalityID,
          municipalityNameAr,
          municipalityNameEn,
          municipalityConst,
          districtID,
          commUnityID,
          commUnityNameAr,
          commUnityNameEn,
          communityID,
          communityNameEn,
          communityNameAr,
          roadID,
          plotAddress,
          flatNumber,
          bedrooms,
          unitBedroomCount,
          unitBathroomCount,
          unitIsBlocked,
          unitIsMortgaged,
          areaSize,
          estimatedArea,
          unitArea,
          ownershipPercentage,
          ownerShipTypeNameAr,
          ownerShipTypeNameEn,
          propertyDimensions,
          unitUsageNameEn,
          unitUsageNameAr,
          unitCount,
          customerOwnedUnitsCount,
          count,
          unitRegNum,
          buildingRegNum,
          isLeased,
          unitClassificationId,
          unitClassificationEn,
          unitClassificationAr,
          premiseNumber,
          isOffPlan,
          mortgageTypeEn,
          mortgageTypeAr,
          mortgageDegree,
          buildingUsageNameEn,
          buildingUsageNameAr,
          buildingClassificationId,
          buildingClassificationEn,
          buildingClassificationAr,
          constructionStatusNameAr,
          constructionStatusNameEn,
          constructionDate,
          serviceStatusNameAr,
          serviceStatusNameEn,
          allocationTypeEn,
          allocationTypeAr,
          services,
          isVilla,
          isBuilding,
          isResidentialUnit,
          isCommercialUnit,
          isCommercialLand,
          lastTransactionAmount,
          lastTransactionDate,
          mortgageAmount,
          constructedStatusID,
          constructionStatusAr,
          constructionStatusEn,
          projectNumber,
          projectNameEn,
          projectNameAr,
          mask0,
          mask1,
          mask2,
          null
      )
    }
  }

  /**
   * Writes the value as one JSON object whose keys are the same 91 names that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: PropertyDataResponse?) {
    // This adapter never accepts a null top-level value. The message points callers to nullSafe(),
    // which wraps the adapter so that a null is written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. fromJson does not depend on that
    // order.
    writer.beginObject()
    writer.name("plotID")
    // plotID is written through the non-null adapter, matching how fromJson requires it.
    longAdapter.toJson(writer, value_.plotID)
    writer.name("districtNameAr")
    // Every nullable property is written even when it is null. Whether the key then appears as
    // null or is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.districtNameAr)
    writer.name("districtNameEn")
    nullableStringAdapter.toJson(writer, value_.districtNameEn)
    writer.name("districtNumber")
    nullableStringAdapter.toJson(writer, value_.districtNumber)
    writer.name("roadNameAr")
    nullableStringAdapter.toJson(writer, value_.roadNameAr)
    writer.name("roadNameEn")
    nullableStringAdapter.toJson(writer, value_.roadNameEn)
    writer.name("roadNumber")
    nullableStringAdapter.toJson(writer, value_.roadNumber)
    writer.name("plotNumber")
    nullableStringAdapter.toJson(writer, value_.plotNumber)
    writer.name("buildingNumber")
    nullableStringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("floorNumber")
    nullableStringAdapter.toJson(writer, value_.floorNumber)
    writer.name("unitNumber")
    nullableStringAdapter.toJson(writer, value_.unitNumber)
    writer.name("isBlocked")
    nullableBooleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("isMortgaged")
    nullableBooleanAdapter.toJson(writer, value_.isMortgaged)
    writer.name("landUseNameAr")
    nullableStringAdapter.toJson(writer, value_.landUseNameAr)
    writer.name("landUseNameEn")
    nullableStringAdapter.toJson(writer, value_.landUseNameEn)
    writer.name("parentLandUseNameAr")
    nullableStringAdapter.toJson(writer, value_.parentLandUseNameAr)
    writer.name("parentLandUseNameEn")
    nullableStringAdapter.toJson(writer, value_.parentLandUseNameEn)
    writer.name("propertyType")
    // propertyType is written through the Int adapter, so it appears as a JSON number.
    nullableIntAdapter.toJson(writer, value_.propertyType)
    writer.name("landplotID")
    nullableLongAdapter.toJson(writer, value_.landplotID)
    writer.name("buildingNameAr")
    nullableStringAdapter.toJson(writer, value_.buildingNameAr)
    writer.name("buildingNameEn")
    nullableStringAdapter.toJson(writer, value_.buildingNameEn)
    writer.name("ownerID")
    nullableLongAdapter.toJson(writer, value_.ownerID)
    writer.name("municipalityID")
    nullableLongAdapter.toJson(writer, value_.municipalityID)
    writer.name("municipalityNameAr")
    nullableStringAdapter.toJson(writer, value_.municipalityNameAr)
    writer.name("municipalityNameEn")
    nullableStringAdapter.toJson(writer, value_.municipalityNameEn)
    writer.name("municipalityConst")
    nullableStringAdapter.toJson(writer, value_.municipalityConst)
    writer.name("districtID")
    nullableLongAdapter.toJson(writer, value_.districtID)
    writer.name("commUnityID")
    nullableLongAdapter.toJson(writer, value_.commUnityID)
    writer.name("commUnityNameAr")
    nullableStringAdapter.toJson(writer, value_.commUnityNameAr)
    writer.name("commUnityNameEn")
    nullableStringAdapter.toJson(writer, value_.commUnityNameEn)
    writer.name("communityID")
    nullableLongAdapter.toJson(writer, value_.communityID)
    writer.name("communityNameEn")
    nullableStringAdapter.toJson(writer, value_.communityNameEn)
    writer.name("communityNameAr")
    nullableStringAdapter.toJson(writer, value_.communityNameAr)
    writer.name("roadID")
    nullableLongAdapter.toJson(writer, value_.roadID)
    writer.name("plotAddress")
    nullableStringAdapter.toJson(writer, value_.plotAddress)
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, value_.flatNumber)
    writer.name("bedrooms")
    nullableIntAdapter.toJson(writer, value_.bedrooms)
    writer.name("unitBedroomCount")
    nullableIntAdapter.toJson(writer, value_.unitBedroomCount)
    writer.name("unitBathroomCount")
    nullableIntAdapter.toJson(writer, value_.unitBathroomCount)
    writer.name("unitIsBlocked")
    // unitIsBlocked and unitIsMortgaged are written as numbers, which is the same form fromJson
    // expects for them.
    nullableIntAdapter.toJson(writer, value_.unitIsBlocked)
    writer.name("unitIsMortgaged")
    nullableIntAdapter.toJson(writer, value_.unitIsMortgaged)
    writer.name("areaSize")
    nullableDoubleAdapter.toJson(writer, value_.areaSize)
    writer.name("estimatedArea")
    nullableDoubleAdapter.toJson(writer, value_.estimatedArea)
    writer.name("unitArea")
    nullableDoubleAdapter.toJson(writer, value_.unitArea)
    writer.name("ownershipPercentage")
    nullableDoubleAdapter.toJson(writer, value_.ownershipPercentage)
    writer.name("ownerShipTypeNameAr")
    nullableStringAdapter.toJson(writer, value_.ownerShipTypeNameAr)
    writer.name("ownerShipTypeNameEn")
    nullableStringAdapter.toJson(writer, value_.ownerShipTypeNameEn)
    writer.name("propertyDimensions")
    nullableStringAdapter.toJson(writer, value_.propertyDimensions)
    writer.name("unitUsageNameEn")
    nullableStringAdapter.toJson(writer, value_.unitUsageNameEn)
    writer.name("unitUsageNameAr")
    nullableStringAdapter.toJson(writer, value_.unitUsageNameAr)
    writer.name("unitCount")
    nullableIntAdapter.toJson(writer, value_.unitCount)
    writer.name("customerOwnedUnitsCount")
    nullableIntAdapter.toJson(writer, value_.customerOwnedUnitsCount)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("unitRegNum")
    nullableStringAdapter.toJson(writer, value_.unitRegNum)
    writer.name("buildingRegNum")
    nullableStringAdapter.toJson(writer, value_.buildingRegNum)
    writer.name("isLeased")
    nullableBooleanAdapter.toJson(writer, value_.isLeased)
    writer.name("unitClassificationID")
    // unitClassificationId is written under "unitClassificationID", the same key fromJson reads,
    // so the value survives a round trip.
    nullableLongAdapter.toJson(writer, value_.unitClassificationId)
    writer.name("unitClassificationEn")
    nullableStringAdapter.toJson(writer, value_.unitClassificationEn)
    writer.name("unitClassificationAr")
    nullableStringAdapter.toJson(writer, value_.unitClassificationAr)
    writer.name("premiseNumber")
    nullableStringAdapter.toJson(writer, value_.premiseNumber)
    writer.name("isOffPlan")
    nullableBooleanAdapter.toJson(writer, value_.isOffPlan)
    writer.name("mortgageTypeEn")
    nullableStringAdapter.toJson(writer, value_.mortgageTypeEn)
    writer.name("mortgageTypeAr")
    nullableStringAdapter.toJson(writer, value_.mortgageTypeAr)
    writer.name("mortgageDegree")
    nullableIntAdapter.toJson(writer, value_.mortgageDegree)
    writer.name("buildingUsageNameEn")
    nullableStringAdapter.toJson(writer, value_.buildingUsageNameEn)
    writer.name("buildingUsageNameAr")
    nullableStringAdapter.toJson(writer, value_.buildingUsageNameAr)
    writer.name("buildingClassificationID")
    // buildingClassificationId likewise goes out under "buildingClassificationID".
    nullableLongAdapter.toJson(writer, value_.buildingClassificationId)
    writer.name("buildingClassificationEn")
    nullableStringAdapter.toJson(writer, value_.buildingClassificationEn)
    writer.name("buildingClassificationAr")
    nullableStringAdapter.toJson(writer, value_.buildingClassificationAr)
    writer.name("constructionStatusNameAr")
    nullableStringAdapter.toJson(writer, value_.constructionStatusNameAr)
    writer.name("constructionStatusNameEn")
    nullableStringAdapter.toJson(writer, value_.constructionStatusNameEn)
    writer.name("constructionDate")
    // Dates are written by the same Date adapter that reads them, so the format is consistent in
    // both directions.
    nullableDateAdapter.toJson(writer, value_.constructionDate)
    writer.name("serviceStatusNameAr")
    nullableStringAdapter.toJson(writer, value_.serviceStatusNameAr)
    writer.name("serviceStatusNameEn")
    nullableStringAdapter.toJson(writer, value_.serviceStatusNameEn)
    writer.name("allocationTypeEn")
    nullableStringAdapter.toJson(writer, value_.allocationTypeEn)
    writer.name("allocationTypeAr")
    nullableStringAdapter.toJson(writer, value_.allocationTypeAr)
    writer.name("servicesList")
    // The list is written under "servicesList", the key that fromJson maps back to services. Each
    // element goes through Moshi's SubServiceResponse adapter.
    nullableListOfSubServiceResponseAdapter.toJson(writer, value_.services)
    writer.name("isVilla")
    nullableBooleanAdapter.toJson(writer, value_.isVilla)
    writer.name("isBuilding")
    nullableBooleanAdapter.toJson(writer, value_.isBuilding)
    writer.name("isResidentialUnit")
    nullableBooleanAdapter.toJson(writer, value_.isResidentialUnit)
    writer.name("isCommercialUnit")
    nullableBooleanAdapter.toJson(writer, value_.isCommercialUnit)
    writer.name("isCommercialLand")
    nullableBooleanAdapter.toJson(writer, value_.isCommercialLand)
    writer.name("lastTransactionAmount")
    nullableDoubleAdapter.toJson(writer, value_.lastTransactionAmount)
    writer.name("lastTransactionDate")
    // lastTransactionDate uses the same Date adapter as constructionDate.
    nullableDateAdapter.toJson(writer, value_.lastTransactionDate)
    writer.name("mortgageAmount")
    nullableDoubleAdapter.toJson(writer, value_.mortgageAmount)
    writer.name("constructedStatusID")
    nullableIntAdapter.toJson(writer, value_.constructedStatusID)
    writer.name("constructionStatusAr")
    nullableStringAdapter.toJson(writer, value_.constructionStatusAr)
    writer.name("constructionStatusEn")
    nullableStringAdapter.toJson(writer, value_.constructionStatusEn)
    writer.name("projectNumber")
    // The project properties are always written, even when they hold constructor defaults. Reading
    // this output back therefore clears all three mask bits and takes the direct-constructor path.
    nullableStringAdapter.toJson(writer, value_.projectNumber)
    writer.name("projectNameEn")
    nullableStringAdapter.toJson(writer, value_.projectNameEn)
    writer.name("projectNameAr")
    nullableStringAdapter.toJson(writer, value_.projectNameAr)
    // This closes the object; every opened object is closed before the method returns normally.
    writer.endObject()
  }
}
