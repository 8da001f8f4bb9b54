/*
 * Converts PropertyEntity objects to and from JSON objects through Moshi, with one named key per
 * entity property. fromJson reads keys in any order into local holders, matching names through the
 * shared options table. It rejects a JSON null or an absent key for every non-null property.
 * Fifteen nullable properties, mortgageDegree through servicesList, have their presence recorded
 * in two bitmasks: when all of them were read, the primary constructor is called directly;
 * otherwise a reflective constructor that takes default-parameter masks is looked up once, cached
 * in constructorRef and invoked, so the absent ones take their declared defaults. toJson writes
 * every property back under the same key names and requires a non-null entity.
 */
package ae.mitevel.dari.core.local.entity.property

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are taken from the given Moshi instance when this adapter is built. Moshi
 * has no built-in adapter for java.util.Date, so the instance needs one registered, or building
 * this adapter fails at the nullableDateAdapter field.
 */
class PropertyEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyEntity>() {

    /**
     * Names are matched by position. The index that selectName returns for a key is its place in
     * this list, and the when branches 0 to 82 in fromJson depend on that order, so a name
     * inserted or moved here must be mirrored there. Prebuilt Options let the reader compare key
     * bytes without building a String for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "districtNameAr", "districtNameEn", "districtNumber",
        "communityNameAr", "communityNameEn", "roadNameAr",
        "roadNameEn", "roadNumber", "plotNumber", "buildingNumber",
        "floorNumber", "unitNumber", "isBlocked", "isOffPlan",
        "isMortgaged", "landUseNameEn", "landUseNameAr",
        "propertyType", "landplotID", "buildingNameAr",
        "buildingNameEn", "unitUsageNameEn", "unitUsageNameAr",
        "ownerID", "municipalityID", "municipalityNameAr",
        "municipalityNameEn", "municipalityConst", "districtID",
        "commUnityID", "roadID", "plotAddress", "flatNumber",
        "unitBedroomCount", "unitBathroomCount", "area",
        "propertyDimensions", "ownershipPercentage", "unitCount",
        "ownerShipTypeNameEn", "ownerShipTypeNameAr", "unitRegNum",
        "buildingRegNum", "isLeased", "unitClassificationId",
        "unitClassificationEn", "unitClassificationAr",
        "premiseNumber", "parentLandUseNameEn",
        "parentLandUseNameAr", "buildingUsageNameEn",
        "buildingUsageNameAr", "buildingClassificationId",
        "buildingClassificationEn", "buildingClassificationAr",
        "mortgageDegree", "mortgageTypeEn", "mortgageTypeAr",
        "certificateType", "certificateNumber", "source",
        "constructionDate", "constructionStatus",
        "constructionStatusAr", "constructionStatusEn",
        "serviceStatus", "serviceStatusAr", "serviceStatusEn",
        "subPMAContractNum", "servicesList", "isVilla",
        "isBuilding", "isResidentialUnit", "isCommercialUnit",
        "lastTransactionAmount", "lastTransactionDate",
        "mortgageAmount", "customerOwnedUnitsCount",
        "isCommercialLand", "projectNumber", "projectNameEn",
        "projectNameAr"
    )

    /**
     * One adapter per Kotlin type and nullability is shared by every property of that type; the
     * name argument is just the first property that uses it. Long::class.java is the primitive
     * long class, so this adapter serves the non-null Long properties, while nullableLongAdapter
     * uses the boxed class.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "districtNameAr")
    /**
     * Primitive boolean adapter for the required flags, such as isBlocked and isCommercialLand;
     * nullable flags go through nullableBooleanAdapter instead.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isBlocked")
    private val intAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "propertyType")
    /**
     * javaObjectType selects the boxed Integer, whose built-in Moshi adapter accepts JSON null,
     * unlike the primitive int behind intAdapter.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unitBedroomCount")
    /**
     * Boxed Double for nullable amounts, such as area and mortgageAmount; ownershipPercentage is
     * required and goes through the primitive doubleAdapter.
     */
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "area")
    private val doubleAdapter =
        moshi.adapter<Double>(Double::class.java, emptySet(), "ownershipPercentage")
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLeased")
    private val nullableLongAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "unitClassificationId")
    /**
     * Serves both constructionDate and lastTransactionDate for reading and writing, so the date
     * text format is whatever the registered Date adapter defines.
     */
    private val nullableDateAdapter =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "constructionDate")

    @Volatile
    private var constructorRef: Constructor<PropertyEntity>? = null

    // =========================================================================
    // FROM JSON
    // =========================================================================
    override fun fromJson(reader: JsonReader): PropertyEntity {
        // The reader must be positioned at the start of a JSON object; any other token makes
        // beginObject throw before any property is read.
        reader.beginObject()
        // Both masks start with every bit set. Each tracked property clears its own bit when its
        // key is read, so a bit still set afterwards means that key was absent. mask0 uses only
        // bits 24 to 31 (keys 56 to 63) and mask1 only bits 0 to 6 (keys 64 to 70); the other bits
        // stay set and are masked off before use.
        var mask0 = -1
        // Example: if mortgageDegree, constructionStatus and servicesList are the only tracked
        // keys present, mask0 ends as 0xFEFFFFFF and 0x7FFFFFFF = 0x7EFFFFFF and mask1 as
        // 0xFFFFFFBF. The all-present check then fails, and the fallback receives 0x7E000000 and
        // 0x3F.
        var mask1 = -1

        // Every property starts as a null holder, even one whose entity type is non-null. This
        // lets a key that never appeared be told apart after the loop, where missingProperty
        // reports it.
        var id: Long? = null
        var districtNameAr: String? = null
        var districtNameEn: String? = null
        var districtNumber: String? = null
        var communityNameAr: String? = null
        var communityNameEn: String? = null
        var roadNameAr: String? = null
        var roadNameEn: String? = null
        var roadNumber: String? = null
        var plotNumber: String? = null
        var buildingNumber: String? = null
        var floorNumber: String? = null
        var unitNumber: String? = null
        var isBlocked: Boolean? = null
        var isOffPlan: Boolean? = null
        var isMortgaged: Boolean? = null
        var landUseNameEn: String? = null
        var landUseNameAr: String? = null
        var propertyType: Int? = null
        var landplotID: Long? = null
        var buildingNameAr: String? = null
        var buildingNameEn: String? = null
        var unitUsageNameEn: String? = null
        var unitUsageNameAr: String? = null
        var ownerID: Long? = null
        var municipalityID: Long? = null
        var municipalityNameAr: String? = null
        var municipalityNameEn: String? = null
        var municipalityConst: String? = null
        var districtID: Long? = null
        var commUnityID: Long? = null
        var roadID: Long? = null
        var plotAddress: String? = null
        var flatNumber: String? = null
        var unitBedroomCount: Int? = null
        var unitBathroomCount: Int? = null
        var area: Double? = null
        var propertyDimensions: String? = null
        var ownershipPercentage: Double? = null
        var unitCount: Int? = null
        var ownerShipTypeNameEn: String? = null
        var ownerShipTypeNameAr: String? = null
        var unitRegNum: String? = null
        var buildingRegNum: String? = null
        var isLeased: Boolean? = null
        var unitClassificationId: Long? = null
        var unitClassificationEn: String? = null
        var unitClassificationAr: String? = null
        var premiseNumber: String? = null
        var parentLandUseNameEn: String? = null
        var parentLandUseNameAr: String? = null
        var buildingUsageNameEn: String? = null
        var buildingUsageNameAr: String? = null
        var buildingClassificationId: Long? = null
        var buildingClassificationEn: String? = null
        var buildingClassificationAr: String? = null
        var mortgageDegree: Int? = null
        var mortgageTypeEn: String? = null
        var mortgageTypeAr: String? = null
        var certificateType: Long? = null
        var certificateNumber: String? = null
        var source: String? = null
        var constructionDate: Date? = null
        var constructionStatus: Int? = null
        var constructionStatusAr: String? = null
        var constructionStatusEn: String? = null
        var serviceStatus: Int? = null
        var serviceStatusAr: String? = null
        var serviceStatusEn: String? = null
        var subPMAContractNum: String? = null
        var servicesList: String? = null
        var isVilla: Boolean? = null
        var isBuilding: Boolean? = null
        var isResidentialUnit: Boolean? = null
        var isCommercialUnit: Boolean? = null
        var lastTransactionAmount: Double? = null
        var lastTransactionDate: Date? = null
        var mortgageAmount: Double? = null
        var customerOwnedUnitsCount: Int? = null
        var isCommercialLand: Boolean? = null
        var projectNumber: String? = null
        var projectNameEn: String? = null
        var projectNameAr: String? = null

        // Keys are consumed in whatever order they arrive. A key that appears twice overwrites the
        // earlier value with the later one, and for tracked keys the cleared bit stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, so the reader stays
                    // aligned on the next key and extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // For a non-null property, a JSON null fails here with unexpectedNull, which names
                // the property and the reader path. An absent key is only detected after the loop.
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                // Nullable string properties accept a JSON string or null, and an absent key
                // leaves the holder null. Branches 1 to 55 never touch the masks, so these values
                // are passed to the constructor explicitly even when missing.
                1 -> {
                    districtNameAr = nullableStringAdapter.fromJson(reader);
                }

                2 -> {
                    districtNameEn = nullableStringAdapter.fromJson(reader);
                }

                3 -> {
                    districtNumber = nullableStringAdapter.fromJson(reader);
                }

                4 -> {
                    communityNameAr = nullableStringAdapter.fromJson(reader);
                }

                5 -> {
                    communityNameEn = nullableStringAdapter.fromJson(reader);
                }

                6 -> {
                    roadNameAr = nullableStringAdapter.fromJson(reader);
                }

                7 -> {
                    roadNameEn = nullableStringAdapter.fromJson(reader);
                }

                8 -> {
                    roadNumber = nullableStringAdapter.fromJson(reader);
                }

                9 -> {
                    plotNumber = nullableStringAdapter.fromJson(reader);
                }

                10 -> {
                    buildingNumber = nullableStringAdapter.fromJson(reader);
                }

                11 -> {
                    floorNumber = nullableStringAdapter.fromJson(reader);
                }

                12 -> {
                    unitNumber = nullableStringAdapter.fromJson(reader);
                }

                // isBlocked, isOffPlan and isMortgaged are required booleans. Unlike isLeased (key
                // 44) or isVilla (key 71), a null or missing value here aborts the whole read.
                13 -> {
                    isBlocked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBlocked", "isBlocked", reader)
                }

                14 -> {
                    isOffPlan = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOffPlan", "isOffPlan", reader)
                }

                15 -> {
                    isMortgaged = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMortgaged", "isMortgaged", reader)
                }

                16 -> {
                    landUseNameEn = nullableStringAdapter.fromJson(reader);
                }

                17 -> {
                    landUseNameAr = nullableStringAdapter.fromJson(reader);
                }

                18 -> {
                    propertyType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyType", "propertyType", reader)
                }

                19 -> {
                    landplotID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("landplotID", "landplotID", reader)
                }

                20 -> {
                    buildingNameAr = nullableStringAdapter.fromJson(reader);
                }

                21 -> {
                    buildingNameEn = nullableStringAdapter.fromJson(reader);
                }

                22 -> {
                    unitUsageNameEn = nullableStringAdapter.fromJson(reader);
                }

                23 -> {
                    unitUsageNameAr = nullableStringAdapter.fromJson(reader);
                }

                24 -> {
                    ownerID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ownerID", "ownerID", reader)
                }

                25 -> {
                    municipalityID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("municipalityID", "municipalityID", reader)
                }

                26 -> {
                    municipalityNameAr = nullableStringAdapter.fromJson(reader);
                }

                27 -> {
                    municipalityNameEn = nullableStringAdapter.fromJson(reader);
                }

                28 -> {
                    municipalityConst = nullableStringAdapter.fromJson(reader);
                }

                29 -> {
                    districtID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("districtID", "districtID", reader)
                }

                30 -> {
                    commUnityID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commUnityID", "commUnityID", reader)
                }

                31 -> {
                    roadID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roadID", "roadID", reader)
                }

                32 -> {
                    plotAddress = nullableStringAdapter.fromJson(reader);
                }

                33 -> {
                    flatNumber = nullableStringAdapter.fromJson(reader);
                }

                34 -> {
                    unitBedroomCount = nullableIntAdapter.fromJson(reader);
                }

                // unitBathroomCount is required while unitBedroomCount at key 34 accepts null. The
                // reflective constructor lookup mirrors this with a primitive int for this one and
                // a boxed Integer for the other, so the two must change together.
                35 -> {
                    unitBathroomCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unitBathroomCount", "unitBathroomCount", reader)
                }

                36 -> {
                    area = nullableDoubleAdapter.fromJson(reader);
                }

                37 -> {
                    propertyDimensions = nullableStringAdapter.fromJson(reader);
                }

                38 -> {
                    // Read as a primitive double, so an integral JSON number such as 100 is
                    // accepted as 100.0.
                    ownershipPercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownershipPercentage",
                        "ownershipPercentage",
                        reader
                    )
                }

                39 -> {
                    unitCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unitCount", "unitCount", reader)
                }

                40 -> {
                    ownerShipTypeNameEn = nullableStringAdapter.fromJson(reader);
                }

                41 -> {
                    ownerShipTypeNameAr = nullableStringAdapter.fromJson(reader);
                }

                42 -> {
                    unitRegNum = nullableStringAdapter.fromJson(reader);
                }

                43 -> {
                    buildingRegNum = nullableStringAdapter.fromJson(reader);
                }

                // From key 44 onward, several nullable properties use boxed adapters. They accept
                // null but get no presence tracking, unlike keys 56 to 70.
                44 -> {
                    isLeased = nullableBooleanAdapter.fromJson(reader);
                }

                45 -> {
                    unitClassificationId = nullableLongAdapter.fromJson(reader);
                }

                46 -> {
                    unitClassificationEn = nullableStringAdapter.fromJson(reader);
                }

                47 -> {
                    unitClassificationAr = nullableStringAdapter.fromJson(reader);
                }

                48 -> {
                    premiseNumber = nullableStringAdapter.fromJson(reader);
                }

                49 -> {
                    parentLandUseNameEn = nullableStringAdapter.fromJson(reader);
                }

                50 -> {
                    parentLandUseNameAr = nullableStringAdapter.fromJson(reader);
                }

                51 -> {
                    buildingUsageNameEn = nullableStringAdapter.fromJson(reader);
                }

                52 -> {
                    buildingUsageNameAr = nullableStringAdapter.fromJson(reader);
                }

                53 -> {
                    buildingClassificationId = nullableLongAdapter.fromJson(reader);
                }

                54 -> {
                    buildingClassificationEn = nullableStringAdapter.fromJson(reader);
                }

                55 -> {
                    buildingClassificationAr = nullableStringAdapter.fromJson(reader);
                }

                // Keys 56 to 70 are the only ones that record presence. Each branch clears one
                // bit: key 56 clears bit 24 of mask0 (0xFEFFFFFF is every bit but 24), up to key
                // 63 clearing bit 31, so the bit index is the key minus 32.
                56 -> {
                    mortgageDegree = nullableIntAdapter.fromJson(reader)
                    // The value read may itself be null, but the bit is still cleared. An explicit
                    // null therefore replaces the declared default, while an absent key keeps it.
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                57 -> {
                    mortgageTypeEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                58 -> {
                    mortgageTypeAr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }

                59 -> {
                    certificateType = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }

                60 -> {
                    certificateNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                61 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                62 -> {
                    constructionDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                63 -> {
                    constructionStatus = nullableIntAdapter.fromJson(reader)
                    // 0x7FFFFFFF already fits in an Int, so unlike the other masks it needs no
                    // toInt(). It clears bit 31, the sign bit, which leaves mask0 non-negative.
                    mask0 = mask0 and 0x7FFFFFFF
                }

                64 -> {
                    constructionStatusAr = nullableStringAdapter.fromJson(reader)
                    // mask1 covers the next block of constructor parameters: key 64 clears bit 0,
                    // up to key 70 clearing bit 6, so the bit index is the key minus 64.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                65 -> {
                    constructionStatusEn = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                66 -> {
                    serviceStatus = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                67 -> {
                    serviceStatusAr = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                68 -> {
                    serviceStatusEn = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                69 -> {
                    subPMAContractNum = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                70 -> {
                    servicesList = nullableStringAdapter.fromJson(reader)
                    // servicesList is the last tracked property. Its bit 6 is the highest one kept
                    // by the 0x7F mask passed to the fallback constructor.
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                71 -> {
                    // Keys 71 to 77 are nullable but untracked, so when absent they reach either
                    // constructor as null rather than as any declared default.
                    isVilla = nullableBooleanAdapter.fromJson(reader); }
                72 -> { isBuilding = nullableBooleanAdapter.fromJson(reader); }
                73 -> { isResidentialUnit = nullableBooleanAdapter.fromJson(reader); }
                74 -> { isCommercialUnit = nullableBooleanAdapter.fromJson(reader); }
                75 -> { lastTransactionAmount = nullableDoubleAdapter.fromJson(reader); }
                76 -> { lastTransactionDate = nullableDateAdapter.fromJson(reader); }
                77 -> { mortgageAmount = nullableDoubleAdapter.fromJson(reader); }
                // customerOwnedUnitsCount and isCommercialLand are required like the early
                // identifiers. A null throws here, and absence throws when the entity is built.
                78 -> { customerOwnedUnitsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerOwnedUnitsCount", "customerOwnedUnitsCount", reader) }
                79 -> { isCommercialLand = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCommercialLand", "isCommercialLand", reader) }
                80 -> { projectNumber = nullableStringAdapter.fromJson(reader) }
                81 -> { projectNameEn = nullableStringAdapter.fromJson(reader) }
                82 -> { projectNameAr = nullableStringAdapter.fromJson(reader) }
            }
        }

        // Consumes the closing brace so the reader sits after this object for whatever the caller
        // reads next. The entity is built only after the whole object has been read.
        reader.endObject()

        // Every defaulted property was present: use the primary constructor.
        if (mask0 == 0xFFFFFF && mask1 == 0xFFFFFF80.toInt()) {
            // Path without reflection: mask0 equals 0x00FFFFFF and mask1 equals 0xFFFFFF80 only
            // when all fifteen tracked keys were read, so no default is needed. Required
            // properties are still checked in argument order, and the first absent one throws
            // missingProperty.
            return PropertyEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                districtNameAr = districtNameAr,
                districtNameEn = districtNameEn,
                districtNumber = districtNumber,
                communityNameAr = communityNameAr,
                communityNameEn = communityNameEn,
                roadNameAr = roadNameAr,
                roadNameEn = roadNameEn,
                roadNumber = roadNumber,
                plotNumber = plotNumber,
                buildingNumber = buildingNumber,
                floorNumber = floorNumber,
                unitNumber = unitNumber,
                isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
                isOffPlan = isOffPlan ?: throw Util.missingProperty("isOffPlan", "isOffPlan", reader),
                isMortgaged = isMortgaged ?: throw Util.missingProperty("isMortgaged", "isMortgaged", reader),
                landUseNameEn = landUseNameEn,
                landUseNameAr = landUseNameAr,
                propertyType = propertyType ?: throw Util.missingProperty("propertyType", "propertyType", reader),
                landplotID = landplotID ?: throw Util.missingProperty("landplotID", "landplotID", reader),
                buildingNameAr = buildingNameAr,
                buildingNameEn = buildingNameEn,
                unitUsageNameEn = unitUsageNameEn,
                unitUsageNameAr = unitUsageNameAr,
                ownerID = ownerID ?: throw Util.missingProperty("ownerID", "ownerID", reader),
                municipalityID = municipalityID ?: throw Util.missingProperty("municipalityID", "municipalityID", reader),
                municipalityNameAr = municipalityNameAr,
                municipalityNameEn = municipalityNameEn,
                municipalityConst = municipalityConst,
                districtID = districtID ?: throw Util.missingProperty("districtID", "districtID", reader),
                commUnityID = commUnityID ?: throw Util.missingProperty("commUnityID", "commUnityID", reader),
                roadID = roadID ?: throw Util.missingProperty("roadID", "roadID", reader),
                plotAddress = plotAddress,
                flatNumber = flatNumber,
                unitBedroomCount = unitBedroomCount,
                unitBathroomCount = unitBathroomCount ?: throw Util.missingProperty("unitBathroomCount", "unitBathroomCount", reader),
                area = area,
                propertyDimensions = propertyDimensions,
                ownershipPercentage = ownershipPercentage ?: throw Util.missingProperty("ownershipPercentage", "ownershipPercentage", reader),
                unitCount = unitCount ?: throw Util.missingProperty("unitCount", "unitCount", reader),
                ownerShipTypeNameEn = ownerShipTypeNameEn,
                ownerShipTypeNameAr = ownerShipTypeNameAr,
                unitRegNum = unitRegNum,
                buildingRegNum = buildingRegNum,
                isLeased = isLeased,
                unitClassificationId = unitClassificationId,
                unitClassificationEn = unitClassificationEn,
                unitClassificationAr = unitClassificationAr,
                premiseNumber = premiseNumber,
                parentLandUseNameEn = parentLandUseNameEn,
                parentLandUseNameAr = parentLandUseNameAr,
                buildingUsageNameEn = buildingUsageNameEn,
                buildingUsageNameAr = buildingUsageNameAr,
                buildingClassificationId = buildingClassificationId,
                buildingClassificationEn = buildingClassificationEn,
                buildingClassificationAr = buildingClassificationAr,
                mortgageDegree = mortgageDegree,
                mortgageTypeEn = mortgageTypeEn,
                mortgageTypeAr = mortgageTypeAr,
                certificateType = certificateType,
                certificateNumber = certificateNumber,
                source = source,
                constructionDate = constructionDate,
                constructionStatus = constructionStatus,
                constructionStatusAr = constructionStatusAr,
                constructionStatusEn = constructionStatusEn,
                serviceStatus = serviceStatus,
                serviceStatusAr = serviceStatusAr,
                serviceStatusEn = serviceStatusEn,
                subPMAContractNum = subPMAContractNum,
                servicesList = servicesList,
                isVilla = isVilla,
                isBuilding = isBuilding,
                isResidentialUnit = isResidentialUnit,
                isCommercialUnit = isCommercialUnit,
                lastTransactionAmount = lastTransactionAmount,
                lastTransactionDate = lastTransactionDate,
                mortgageAmount = mortgageAmount,
                customerOwnedUnitsCount = customerOwnedUnitsCount ?: throw Util.missingProperty("customerOwnedUnitsCount", "customerOwnedUnitsCount", reader),
                isCommercialLand = isCommercialLand ?: throw Util.missingProperty("isCommercialLand", "isCommercialLand", reader),
                projectNumber = projectNumber,
                projectNameEn = projectNameEn,
                projectNameAr = projectNameAr
            )
        }

        // Fallback path. The lookup lists the entity's parameter types in declaration order: the
        // primitive TYPE for non-null numbers and booleans, and the boxed class for nullable ones.
        // Three Int mask slots and the marker class follow. Any mismatch with PropertyEntity's
        // constructor makes getDeclaredConstructor throw NoSuchMethodException. The result is kept
        // in constructorRef for later calls.
        val localConstructor = constructorRef ?: PropertyEntity::class.java.getDeclaredConstructor(
            java.lang.Long.TYPE, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
            java.lang.Boolean.TYPE, String::class.java, String::class.java,
            Integer.TYPE, java.lang.Long.TYPE, String::class.java, String::class.java,
            String::class.java, String::class.java, java.lang.Long.TYPE,
            java.lang.Long.TYPE, String::class.java, String::class.java,
            String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE,
            java.lang.Long.TYPE, String::class.java, String::class.java,
            Integer::class.javaObjectType, Integer.TYPE, Double::class.javaObjectType,
            String::class.java, java.lang.Double.TYPE, Integer.TYPE,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, Integer::class.javaObjectType,
            String::class.java, String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, Date::class.java,
            Integer::class.javaObjectType, String::class.java, String::class.java,
            Integer::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Double::class.javaObjectType,
            Date::class.java, Double::class.javaObjectType, Integer.TYPE,
            java.lang.Boolean.TYPE, String::class.java, String::class.java,
            String::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Arguments follow the same order as the type list, and required properties are checked
        // here too, so a missing one throws before the reflective call. Each mask covers 32
        // parameters, and a set bit makes the constructor use the declared default instead of the
        // passed value, so the nulls passed for absent tracked keys are ignored. An exception
        // thrown inside the constructor arrives wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            districtNameAr, districtNameEn, districtNumber,
            communityNameAr, communityNameEn, roadNameAr,
            roadNameEn, roadNumber, plotNumber,
            buildingNumber, floorNumber, unitNumber,
            isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
            isOffPlan ?: throw Util.missingProperty("isOffPlan", "isOffPlan", reader),
            isMortgaged ?: throw Util.missingProperty("isMortgaged", "isMortgaged", reader),
            landUseNameEn, landUseNameAr,
            propertyType ?: throw Util.missingProperty("propertyType", "propertyType", reader),
            landplotID ?: throw Util.missingProperty("landplotID", "landplotID", reader),
            buildingNameAr, buildingNameEn,
            unitUsageNameEn, unitUsageNameAr,
            ownerID ?: throw Util.missingProperty("ownerID", "ownerID", reader),
            municipalityID ?: throw Util.missingProperty("municipalityID", "municipalityID", reader),
            municipalityNameAr, municipalityNameEn,
            municipalityConst,
            districtID ?: throw Util.missingProperty("districtID", "districtID", reader),
            commUnityID ?: throw Util.missingProperty("commUnityID", "commUnityID", reader),
            roadID ?: throw Util.missingProperty("roadID", "roadID", reader),
            plotAddress, flatNumber,
            unitBedroomCount,
            unitBathroomCount ?: throw Util.missingProperty("unitBathroomCount", "unitBathroomCount", reader),
            area, propertyDimensions,
            ownershipPercentage ?: throw Util.missingProperty("ownershipPercentage", "ownershipPercentage", reader),
            unitCount ?: throw Util.missingProperty("unitCount", "unitCount", reader),
            ownerShipTypeNameEn, ownerShipTypeNameAr,
            unitRegNum, buildingRegNum,
            isLeased,
            unitClassificationId, unitClassificationEn,
            unitClassificationAr, premiseNumber,
            parentLandUseNameEn, parentLandUseNameAr,
            buildingUsageNameEn, buildingUsageNameAr,
            buildingClassificationId, buildingClassificationEn,
            buildingClassificationAr,
            mortgageDegree,
            mortgageTypeEn, mortgageTypeAr,
            certificateType,
            certificateNumber, source,
            constructionDate,
            constructionStatus,
            constructionStatusAr,
            constructionStatusEn,
            serviceStatus,
            serviceStatusAr, serviceStatusEn,
            subPMAContractNum, servicesList,
            isVilla, isBuilding, isResidentialUnit, isCommercialUnit,
            lastTransactionAmount,
            lastTransactionDate,
            mortgageAmount,
            customerOwnedUnitsCount ?: throw Util.missingProperty("customerOwnedUnitsCount", "customerOwnedUnitsCount", reader),
            isCommercialLand ?: throw Util.missingProperty("isCommercialLand", "isCommercialLand", reader),
            projectNumber, projectNameEn, projectNameAr,
            // default-parameter bitmasks of the synthetic constructor: only the tracked fields
            // may fall back to their defaults
            0, mask0 and 0xFF000000.toInt(), mask1 and 0x7F,
            null
        )
    }

    // =========================================================================
    // TO JSON
    // =========================================================================
    override fun toJson(writer: JsonWriter, value: PropertyEntity?) {
        // A null entity cannot be written by this adapter. The exception is raised before
        // beginObject, so nothing reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order as options, and every property is written each time.
        // A nullable property holding null is handed to its adapter as null, leaving the writer's
        // own null setting to decide whether the key appears.
        writer.beginObject()
        // Output keys match the names that fromJson reads, so a value written here can be read
        // back. A renamed key must be changed both here and in options.
        writer.name("id");          longAdapter.toJson(writer, value.id)
        writer.name("districtNameAr");     nullableStringAdapter.toJson(writer, value.districtNameAr)
        writer.name("districtNameEn");     nullableStringAdapter.toJson(writer, value.districtNameEn)
        writer.name("districtNumber");     nullableStringAdapter.toJson(writer, value.districtNumber)
        writer.name("communityNameAr");    nullableStringAdapter.toJson(writer, value.communityNameAr)
        writer.name("communityNameEn");    nullableStringAdapter.toJson(writer, value.communityNameEn)
        writer.name("roadNameAr");         nullableStringAdapter.toJson(writer, value.roadNameAr)
        writer.name("roadNameEn");         nullableStringAdapter.toJson(writer, value.roadNameEn)
        writer.name("roadNumber");         nullableStringAdapter.toJson(writer, value.roadNumber)
        writer.name("plotNumber");         nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("buildingNumber");     nullableStringAdapter.toJson(writer, value.buildingNumber)
        writer.name("floorNumber");        nullableStringAdapter.toJson(writer, value.floorNumber)
        writer.name("unitNumber");         nullableStringAdapter.toJson(writer, value.unitNumber)
        writer.name("isBlocked");          booleanAdapter.toJson(writer, value.isBlocked)
        writer.name("isOffPlan");          booleanAdapter.toJson(writer, value.isOffPlan)
        writer.name("isMortgaged");        booleanAdapter.toJson(writer, value.isMortgaged)
        writer.name("landUseNameEn");      nullableStringAdapter.toJson(writer, value.landUseNameEn)
        writer.name("landUseNameAr");      nullableStringAdapter.toJson(writer, value.landUseNameAr)
        writer.name("propertyType");       intAdapter.toJson(writer, value.propertyType)
        writer.name("landplotID");         longAdapter.toJson(writer, value.landplotID)
        writer.name("buildingNameAr");     nullableStringAdapter.toJson(writer, value.buildingNameAr)
        writer.name("buildingNameEn");     nullableStringAdapter.toJson(writer, value.buildingNameEn)
        writer.name("unitUsageNameEn");    nullableStringAdapter.toJson(writer, value.unitUsageNameEn)
        writer.name("unitUsageNameAr");    nullableStringAdapter.toJson(writer, value.unitUsageNameAr)
        writer.name("ownerID");            longAdapter.toJson(writer, value.ownerID)
        writer.name("municipalityID");     longAdapter.toJson(writer, value.municipalityID)
        writer.name("municipalityNameAr"); nullableStringAdapter.toJson(writer, value.municipalityNameAr)
        writer.name("municipalityNameEn"); nullableStringAdapter.toJson(writer, value.municipalityNameEn)
        writer.name("municipalityConst");  nullableStringAdapter.toJson(writer, value.municipalityConst)
        writer.name("districtID");         longAdapter.toJson(writer, value.districtID)
        writer.name("commUnityID");        longAdapter.toJson(writer, value.commUnityID)
        writer.name("roadID");             longAdapter.toJson(writer, value.roadID)
        writer.name("plotAddress");        nullableStringAdapter.toJson(writer, value.plotAddress)
        writer.name("flatNumber");         nullableStringAdapter.toJson(writer, value.flatNumber)
        writer.name("unitBedroomCount");   nullableIntAdapter.toJson(writer, value.unitBedroomCount)
        writer.name("unitBathroomCount");  intAdapter.toJson(writer, value.unitBathroomCount)
        writer.name("area");               nullableDoubleAdapter.toJson(writer, value.area)
        writer.name("propertyDimensions"); nullableStringAdapter.toJson(writer, value.propertyDimensions)
        // Non-null doubles go through the primitive adapter, which rejects NaN and infinities
        // unless the writer is lenient.
        writer.name("ownershipPercentage");doubleAdapter.toJson(writer, value.ownershipPercentage)
        writer.name("unitCount");          intAdapter.toJson(writer, value.unitCount)
        writer.name("ownerShipTypeNameEn");nullableStringAdapter.toJson(writer, value.ownerShipTypeNameEn)
        writer.name("ownerShipTypeNameAr");nullableStringAdapter.toJson(writer, value.ownerShipTypeNameAr)
        writer.name("unitRegNum");         nullableStringAdapter.toJson(writer, value.unitRegNum)
        writer.name("buildingRegNum");     nullableStringAdapter.toJson(writer, value.buildingRegNum)
        writer.name("isLeased");           nullableBooleanAdapter.toJson(writer, value.isLeased)
        writer.name("unitClassificationId");nullableLongAdapter.toJson(writer, value.unitClassificationId)
        writer.name("unitClassificationEn");nullableStringAdapter.toJson(writer, value.unitClassificationEn)
        writer.name("unitClassificationAr");nullableStringAdapter.toJson(writer, value.unitClassificationAr)
        writer.name("premiseNumber");      nullableStringAdapter.toJson(writer, value.premiseNumber)
        writer.name("parentLandUseNameEn");nullableStringAdapter.toJson(writer, value.parentLandUseNameEn)
        writer.name("parentLandUseNameAr");nullableStringAdapter.toJson(writer, value.parentLandUseNameAr)
        writer.name("buildingUsageNameEn");nullableStringAdapter.toJson(writer, value.buildingUsageNameEn)
        writer.name("buildingUsageNameAr");nullableStringAdapter.toJson(writer, value.buildingUsageNameAr)
        writer.name("buildingClassificationId");nullableLongAdapter.toJson(writer, value.buildingClassificationId)
        writer.name("buildingClassificationEn");nullableStringAdapter.toJson(writer, value.buildingClassificationEn)
        writer.name("buildingClassificationAr");nullableStringAdapter.toJson(writer, value.buildingClassificationAr)
        writer.name("mortgageDegree");     nullableIntAdapter.toJson(writer, value.mortgageDegree)
        writer.name("mortgageTypeEn");     nullableStringAdapter.toJson(writer, value.mortgageTypeEn)
        writer.name("mortgageTypeAr");     nullableStringAdapter.toJson(writer, value.mortgageTypeAr)
        writer.name("certificateType");    nullableLongAdapter.toJson(writer, value.certificateType)
        writer.name("certificateNumber");  nullableStringAdapter.toJson(writer, value.certificateNumber)
        writer.name("source");             nullableStringAdapter.toJson(writer, value.source)
        // Written with the same Date adapter used for reading, so a written date parses back
        // through fromJson.
        writer.name("constructionDate");   nullableDateAdapter.toJson(writer, value.constructionDate)
        writer.name("constructionStatus"); nullableIntAdapter.toJson(writer, value.constructionStatus)
        writer.name("constructionStatusAr");nullableStringAdapter.toJson(writer, value.constructionStatusAr)
        writer.name("constructionStatusEn");nullableStringAdapter.toJson(writer, value.constructionStatusEn)
        writer.name("serviceStatus");      nullableIntAdapter.toJson(writer, value.serviceStatus)
        writer.name("serviceStatusAr");    nullableStringAdapter.toJson(writer, value.serviceStatusAr)
        writer.name("serviceStatusEn");    nullableStringAdapter.toJson(writer, value.serviceStatusEn)
        writer.name("subPMAContractNum");  nullableStringAdapter.toJson(writer, value.subPMAContractNum)
        writer.name("servicesList");       nullableStringAdapter.toJson(writer, value.servicesList)
        writer.name("isVilla");            nullableBooleanAdapter.toJson(writer, value.isVilla)
        writer.name("isBuilding");         nullableBooleanAdapter.toJson(writer, value.isBuilding)
        writer.name("isResidentialUnit");  nullableBooleanAdapter.toJson(writer, value.isResidentialUnit)
        writer.name("isCommercialUnit");   nullableBooleanAdapter.toJson(writer, value.isCommercialUnit)
        writer.name("lastTransactionAmount");nullableDoubleAdapter.toJson(writer, value.lastTransactionAmount)
        writer.name("lastTransactionDate");nullableDateAdapter.toJson(writer, value.lastTransactionDate)
        writer.name("mortgageAmount");     nullableDoubleAdapter.toJson(writer, value.mortgageAmount)
        writer.name("customerOwnedUnitsCount");intAdapter.toJson(writer, value.customerOwnedUnitsCount)
        writer.name("isCommercialLand");   booleanAdapter.toJson(writer, value.isCommercialLand)
        writer.name("projectNumber");      nullableStringAdapter.toJson(writer, value.projectNumber)
        writer.name("projectNameEn");      nullableStringAdapter.toJson(writer, value.projectNameEn)
        writer.name("projectNameAr");      nullableStringAdapter.toJson(writer, value.projectNameAr)
        // Closes the object opened above. If any adapter call before this throws, the writer is
        // left in the middle of the object.
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type in logs and debug output; it plays no part in
     * conversion.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PropertyEntity)"
}
