/*
 * Converts between JSON objects and PropertyDetailsResponse values with Moshi, covering 90 named
 * fields. fromJson walks the object once and matches each name to an index in the options table.
 * It hands each value to a per-type adapter resolved from the Moshi instance when the adapter is
 * built, and it records in a bit mask which of four defaulted fields were seen. If all four were
 * seen, it calls the ordinary constructor with named arguments. Otherwise it calls, through
 * reflection, a constructor that also takes three mask words and a marker, and caches that
 * constructor in a volatile field. toJson writes the same 90 names in the same order, so names
 * that differ from property names (such as "mortgagesUpdated" for mortgages) translate the same
 * way in both directions.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyNHLMortgage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * moshi is a plain constructor parameter, not a stored property. It is used only while the field
 * initializers below resolve their adapters, so each lookup happens once per adapter instance, and
 * a nested type Moshi cannot handle fails here rather than on the first parse.
 */
public class PropertyDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyDetailsResponse>() {
    /**
     * Stays null until the first fromJson call that lacks at least one of the four defaulted
     * fields; that call stores the reflected constructor for later calls. Volatile makes a stored
     * value visible across threads; two threads racing on the first call may each look it up, and
     * each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PropertyDetailsResponse>? = null

    /**
     * The position of each name here is the index selectName returns and the branch number in
     * fromJson's when, from 0 to 89. Inserting, removing or reordering a name shifts every later
     * branch and silently routes values into the wrong locals. Names are matched exactly as
     * written, so the spellings must match the incoming JSON keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("propertyID", "plotId", "plotNumber", "muncipalityEn",
        "muncipalityAr", "districtEn", "districtAr", "districtNumber", "communityAr", "communityEn",
        "landUseEn", "landUseAr", "landUsageEn", "landUsageAr", "parentLandUseAr",
        "parentLandUseEn", "allocationTypeEn", "allocationTypeAr", "plotAddress", "buildingNumber",
        "floorNumber", "unitNumber", "landSize", "unitArea", "bedroomCount", "parking", "bathrooms",
        "balconyCount", "unitClassificationID", "unitClassificationEn", "unitClassificationAr",
        "unitUsageTypeEn", "unitUsageTypeAr", "buildingUsageEn", "buildingUsageAr", "roadEn",
        "roadAr", "roadNumber", "constructionDate", "propertyDimensions", "propertyType",
        "allotments", "ownerships", "brokers", "blockings", "projectDetails", "isBlocked",
        "isMortgaged", "isLeased", "buildingClassificationID", "buildingClassificationEn",
        "buildingClassificationAr", "notes", "legalNotes", "propertyRegistrationNumber",
        "unitRegistrationNumber", "buildingRegNumber", "status", "contractDetail", "premiseNumber",
        "municipalityID", "isOffPlan", "industrialContracts", "activeContract", "musatahaContracts",
        "mortgageLinkedContract", "mortgagesUpdated", "canInitiateService", "parentLandUseConst",
        "mortgages", "buildingNameAr", "buildingNameEn", "constructionStatusValue",
        "constructionStatusAr", "constructionStatusEn", "serviceStatus", "serviceStatusAr",
        "serviceStatusEn", "sharedPremiseNumber", "isVilla", "isBuilding", "isResidentialUnit",
        "isCommercialUnit", "isCommercialLand", "lastTransactionAmount", "lastTransactionDate",
        "mortgageAmount", "projectNumber", "projectNameEn", "projectNameAr")

    /**
     * Adapter for the primitive long type, used only for the required propertyID. The third
     * argument is a field label that Moshi uses in error messages if the lookup fails; it does not
     * affect parsing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "propertyID")

    /**
     * Boxed Long adapter shared by plotId, unitClassificationID, buildingClassificationID and
     * municipalityID; the label names only the first of them.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "plotId")

    /**
     * Shared by every text field, which is most of the 90.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "plotNumber")

    /**
     * Shared by landSize, unitArea, lastTransactionAmount and mortgageAmount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "landSize")

    /**
     * Shared by bedroomCount, parking, bathrooms, balconyCount, status, constructionStatusValue
     * and serviceStatus. The label is the property name numOfBedroom, not the JSON key
     * "bedroomCount".
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "numOfBedroom")

    /**
     * Used for constructionDate and lastTransactionDate. The date text accepted and produced is
     * set by whichever Date adapter the Moshi instance supplies.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "constructionDate")

    /**
     * Primitive int adapter, used only for the required propertyType; a null result is treated as
     * an error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "propertyType")

    /**
     * Each list adapter is built from a parameterized List type, so element objects go to the
     * adapter Moshi holds for the element class.
     */
    private val nullableListOfAllotmentAdapter: JsonAdapter<List<Allotment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Allotment::class.java), emptySet(),
        "allotments")

    private val nullableListOfOwnershipsAdapter: JsonAdapter<List<Ownerships>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Ownerships::class.java),
        emptySet(), "ownerships")

    private val nullableListOfBrokerAdapter: JsonAdapter<List<Broker>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Broker::class.java), emptySet(),
        "brokers")

    private val nullableListOfBlockingAdapter: JsonAdapter<List<Blocking>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Blocking::class.java), emptySet(),
        "blockings")

    private val nullableListOfProjectDetailsAdapter: JsonAdapter<List<ProjectDetails>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProjectDetails::class.java),
        emptySet(), "projectDetails")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isBlocked")

    /**
     * Reads JSON key "contractDetail", which fills the constructor parameter contractDetails.
     */
    private val nullableContractDetailsAdapter: JsonAdapter<ContractDetails?> =
        moshi.adapter(ContractDetails::class.java, emptySet(), "contractDetails")

    /**
     * Shared by industrialContracts and musatahaContracts.
     */
    private val nullableListOfContractAdapter: JsonAdapter<List<Contract>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contract::class.java), emptySet(),
        "industrialContracts")

    /**
     * Shared by activeContract and mortgageLinkedContract.
     */
    private val nullableContractAdapter: JsonAdapter<Contract?> = moshi.adapter(Contract::class.java,
        emptySet(), "activeContract")

    /**
     * Handles JSON key "mortgagesUpdated", whose value becomes the property mortgages.
     */
    private val nullableListOfPropertyMortgageAdapter: JsonAdapter<List<PropertyMortgage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PropertyMortgage::class.java),
        emptySet(), "mortgages")

    /**
     * Handles JSON key "mortgages", whose value becomes the property currentPropertyMortgages.
     * This is the reverse of what the names suggest, so keep the two mortgage adapters apart when
     * editing.
     */
    private val nullableListOfCurrentPropertyNHLMortgageAdapter:
            JsonAdapter<List<CurrentPropertyNHLMortgage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        CurrentPropertyNHLMortgage::class.java), emptySet(), "currentPropertyMortgages")

    /**
     * The reader must be positioned at the start of an object, and it is left just past the
     * matching end. Every field goes into a nullable local first, because the choice between the
     * two constructor paths is known only after the whole object has been read. If a key appears
     * twice, the later value overwrites the earlier one. For the four defaulted fields, a bit
     * cleared by the first occurrence stays cleared.
     */
    public override fun fromJson(reader: JsonReader): PropertyDetailsResponse {
        // Bits for constructor parameters 64..95 that have defaults; a cleared bit means the value was read.
        var mask = -1
        // Each local starts as null to mean not seen. For most fields, an absent key and an
        // explicit null both end as null. For propertyID and propertyType, null at the end means
        // the key was absent, because an explicit null already failed inside the loop.
        var propertyID: Long? = null
        var plotId: Long? = null
        var plotNumber: String? = null
        var muncipalityEn: String? = null
        var muncipalityAr: String? = null
        var districtEn: String? = null
        var districtAr: String? = null
        var districtNumber: String? = null
        var communityAr: String? = null
        var communityEn: String? = null
        var landUseEn: String? = null
        var landUseAr: String? = null
        var landUsageEn: String? = null
        var landUsageAr: String? = null
        var parentLandUseAr: String? = null
        var parentLandUseEn: String? = null
        var allocationTypeEn: String? = null
        var allocationTypeAr: String? = null
        var plotAddress: String? = null
        var buildingNumber: String? = null
        var floorNumber: String? = null
        var unitNumber: String? = null
        var landSize: Double? = null
        var unitArea: Double? = null
        var bedroomCount: Int? = null
        var parking: Int? = null
        var bathrooms: Int? = null
        var balconyCount: Int? = null
        var unitClassificationID: Long? = null
        var unitClassificationEn: String? = null
        var unitClassificationAr: String? = null
        var unitUsageTypeEn: String? = null
        var unitUsageTypeAr: String? = null
        var buildingUsageEn: String? = null
        var buildingUsageAr: String? = null
        var roadEn: String? = null
        var roadAr: String? = null
        var roadNumber: String? = null
        var constructionDate: Date? = null
        var propertyDimensions: String? = null
        // Boxed here so that null can mark absence, even though the constructor takes a primitive
        // int.
        var propertyType: Int? = null
        var allotments: List<Allotment>? = null
        var ownerships: List<Ownerships>? = null
        var brokers: List<Broker>? = null
        var blockings: List<Blocking>? = null
        var projectDetails: List<ProjectDetails>? = null
        var isBlocked: Boolean? = null
        var isMortgaged: Boolean? = null
        var isLeased: Boolean? = null
        var buildingClassificationID: Long? = null
        var buildingClassificationEn: String? = null
        var buildingClassificationAr: String? = null
        var notes: String? = null
        var legalNotes: String? = null
        var propertyRegistrationNumber: String? = null
        var unitRegistrationNumber: String? = null
        var buildingRegNumber: String? = null
        var status: Int? = null
        var contractDetail: ContractDetails? = null
        var premiseNumber: String? = null
        var municipalityID: Long? = null
        var isOffPlan: Boolean? = null
        var industrialContracts: List<Contract>? = null
        var activeContract: Contract? = null
        var musatahaContracts: List<Contract>? = null
        var mortgageLinkedContract: Contract? = null
        // Filled from JSON "mortgagesUpdated" and passed as the constructor's mortgages.
        var mortgagesUpdated: List<PropertyMortgage>? = null
        var canInitiateService: Boolean? = null
        var parentLandUseConst: String? = null
        // Filled from JSON "mortgages" and passed as currentPropertyMortgages.
        var mortgages: List<CurrentPropertyNHLMortgage>? = null
        var buildingNameAr: String? = null
        var buildingNameEn: String? = null
        var constructionStatusValue: Int? = null
        var constructionStatusAr: String? = null
        var constructionStatusEn: String? = null
        var serviceStatus: Int? = null
        var serviceStatusAr: String? = null
        var serviceStatusEn: String? = null
        // One of the four fields whose constructor parameter has a default. A null here cannot
        // show whether the key was absent or sent as null, so presence is tracked in the mask
        // instead.
        var sharedPremiseNumber: Boolean? = null
        var isVilla: Boolean? = null
        var isBuilding: Boolean? = null
        var isResidentialUnit: Boolean? = null
        var isCommercialUnit: Boolean? = null
        var isCommercialLand: Boolean? = null
        var lastTransactionAmount: Double? = null
        var lastTransactionDate: Date? = null
        var mortgageAmount: Double? = null
        var projectNumber: String? = null
        var projectNameEn: String? = null
        var projectNameAr: String? = null
        // Throws if the next token is not the start of an object, so a top-level array or
        // primitive never reaches the loop.
        reader.beginObject()
        // The loop runs until the reader reports no more names in this object. Names may arrive in
        // any order, since each one is dispatched by its index rather than its position.
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not one of
            // the 90.
            when (reader.selectName(options)) {
                // An explicit JSON null for propertyID fails here at once with an error naming the
                // field and the reader path. If the key is absent, the error comes later, when the
                // constructor arguments are built.
                0 -> propertyID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "propertyID", "propertyID", reader)

                // Explicit null and absence both leave plotId null, and neither is an error.
                1 -> plotId = nullableLongAdapter.fromJson(reader)

                2 -> plotNumber = nullableStringAdapter.fromJson(reader)

                3 -> muncipalityEn = nullableStringAdapter.fromJson(reader)

                4 -> muncipalityAr = nullableStringAdapter.fromJson(reader)

                5 -> districtEn = nullableStringAdapter.fromJson(reader)

                6 -> districtAr = nullableStringAdapter.fromJson(reader)

                7 -> districtNumber = nullableStringAdapter.fromJson(reader)

                8 -> communityAr = nullableStringAdapter.fromJson(reader)

                9 -> communityEn = nullableStringAdapter.fromJson(reader)

                10 -> landUseEn = nullableStringAdapter.fromJson(reader)

                11 -> landUseAr = nullableStringAdapter.fromJson(reader)

                12 -> landUsageEn = nullableStringAdapter.fromJson(reader)

                13 -> landUsageAr = nullableStringAdapter.fromJson(reader)

                14 -> parentLandUseAr = nullableStringAdapter.fromJson(reader)

                15 -> parentLandUseEn = nullableStringAdapter.fromJson(reader)

                16 -> allocationTypeEn = nullableStringAdapter.fromJson(reader)

                17 -> allocationTypeAr = nullableStringAdapter.fromJson(reader)

                18 -> plotAddress = nullableStringAdapter.fromJson(reader)

                19 -> buildingNumber = nullableStringAdapter.fromJson(reader)

                20 -> floorNumber = nullableStringAdapter.fromJson(reader)

                21 -> unitNumber = nullableStringAdapter.fromJson(reader)

                22 -> landSize = nullableDoubleAdapter.fromJson(reader)

                23 -> unitArea = nullableDoubleAdapter.fromJson(reader)

                // JSON key "bedroomCount" is passed as numOfBedroom; parking, bathrooms and
                // balconyCount likewise map to numOfParking, numOfBathroom and numOfBalcony.
                24 -> bedroomCount = nullableIntAdapter.fromJson(reader)

                25 -> parking = nullableIntAdapter.fromJson(reader)

                26 -> bathrooms = nullableIntAdapter.fromJson(reader)

                27 -> balconyCount = nullableIntAdapter.fromJson(reader)

                28 -> unitClassificationID = nullableLongAdapter.fromJson(reader)

                29 -> unitClassificationEn = nullableStringAdapter.fromJson(reader)

                30 -> unitClassificationAr = nullableStringAdapter.fromJson(reader)

                31 -> unitUsageTypeEn = nullableStringAdapter.fromJson(reader)

                32 -> unitUsageTypeAr = nullableStringAdapter.fromJson(reader)

                33 -> buildingUsageEn = nullableStringAdapter.fromJson(reader)

                34 -> buildingUsageAr = nullableStringAdapter.fromJson(reader)

                35 -> roadEn = nullableStringAdapter.fromJson(reader)

                36 -> roadAr = nullableStringAdapter.fromJson(reader)

                37 -> roadNumber = nullableStringAdapter.fromJson(reader)

                38 -> constructionDate = nullableDateAdapter.fromJson(reader)

                39 -> propertyDimensions = nullableStringAdapter.fromJson(reader)

                // Same rule as propertyID: an explicit null throws here, and absence throws after
                // the loop.
                40 -> propertyType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "propertyType", "propertyType", reader)

                41 -> allotments = nullableListOfAllotmentAdapter.fromJson(reader)

                42 -> ownerships = nullableListOfOwnershipsAdapter.fromJson(reader)

                43 -> brokers = nullableListOfBrokerAdapter.fromJson(reader)

                44 -> blockings = nullableListOfBlockingAdapter.fromJson(reader)

                45 -> projectDetails = nullableListOfProjectDetailsAdapter.fromJson(reader)

                46 -> isBlocked = nullableBooleanAdapter.fromJson(reader)

                47 -> isMortgaged = nullableBooleanAdapter.fromJson(reader)

                48 -> isLeased = nullableBooleanAdapter.fromJson(reader)

                49 -> buildingClassificationID = nullableLongAdapter.fromJson(reader)

                50 -> buildingClassificationEn = nullableStringAdapter.fromJson(reader)

                51 -> buildingClassificationAr = nullableStringAdapter.fromJson(reader)

                52 -> notes = nullableStringAdapter.fromJson(reader)

                53 -> legalNotes = nullableStringAdapter.fromJson(reader)

                54 -> propertyRegistrationNumber = nullableStringAdapter.fromJson(reader)

                55 -> unitRegistrationNumber = nullableStringAdapter.fromJson(reader)

                56 -> buildingRegNumber = nullableStringAdapter.fromJson(reader)

                57 -> status = nullableIntAdapter.fromJson(reader)

                // Branch 58 stores the "contractDetail" object in the local later passed as
                // contractDetails.
                58 -> contractDetail = nullableContractDetailsAdapter.fromJson(reader)

                59 -> premiseNumber = nullableStringAdapter.fromJson(reader)

                60 -> municipalityID = nullableLongAdapter.fromJson(reader)

                61 -> isOffPlan = nullableBooleanAdapter.fromJson(reader)

                62 -> industrialContracts = nullableListOfContractAdapter.fromJson(reader)

                63 -> activeContract = nullableContractAdapter.fromJson(reader)

                // Same list adapter as branch 62; only the target local differs.
                64 -> musatahaContracts = nullableListOfContractAdapter.fromJson(reader)

                65 -> mortgageLinkedContract = nullableContractAdapter.fromJson(reader)

                // The key "mortgagesUpdated" fills mortgagesUpdated, which becomes the property
                // mortgages.
                66 -> mortgagesUpdated = nullableListOfPropertyMortgageAdapter.fromJson(reader)

                67 -> canInitiateService = nullableBooleanAdapter.fromJson(reader)

                68 -> parentLandUseConst = nullableStringAdapter.fromJson(reader)

                // The key "mortgages" fills the local named mortgages, which becomes
                // currentPropertyMortgages, not the property mortgages.
                69 -> mortgages = nullableListOfCurrentPropertyNHLMortgageAdapter.fromJson(reader)

                70 -> buildingNameAr = nullableStringAdapter.fromJson(reader)

                71 -> buildingNameEn = nullableStringAdapter.fromJson(reader)

                72 -> constructionStatusValue = nullableIntAdapter.fromJson(reader)

                73 -> constructionStatusAr = nullableStringAdapter.fromJson(reader)

                74 -> constructionStatusEn = nullableStringAdapter.fromJson(reader)

                75 -> serviceStatus = nullableIntAdapter.fromJson(reader)

                76 -> serviceStatusAr = nullableStringAdapter.fromJson(reader)

                77 -> serviceStatusEn = nullableStringAdapter.fromJson(reader)

                // Branch 78 is the 79th constructor parameter, and 78 − 64 = 14, so it owns bit 14
                // of the third mask word. Starting from -1, clearing bit 16384 gives -16385.
                78 -> {
                    sharedPremiseNumber = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed to the constructor as null instead of being replaced by the default.
                    mask = mask and (1 shl 14).inv()
                }

                79 -> isVilla = nullableBooleanAdapter.fromJson(reader)

                80 -> isBuilding = nullableBooleanAdapter.fromJson(reader)

                81 -> isResidentialUnit = nullableBooleanAdapter.fromJson(reader)

                82 -> isCommercialUnit = nullableBooleanAdapter.fromJson(reader)

                83 -> isCommercialLand = nullableBooleanAdapter.fromJson(reader)

                84 -> lastTransactionAmount = nullableDoubleAdapter.fromJson(reader)

                85 -> lastTransactionDate = nullableDateAdapter.fromJson(reader)

                86 -> mortgageAmount = nullableDoubleAdapter.fromJson(reader)

                // Branch 87 owns bit 87 − 64 = 23 (value 8388608) of the third mask word.
                87 -> {
                    projectNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }

                // Branch 88 owns bit 24 (value 16777216).
                88 -> {
                    projectNameEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }

                // Branch 89 owns bit 25 (value 33554432).
                89 -> {
                    projectNameAr = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value,
                    // including nested objects or arrays. If the reader was set to fail on unknown
                    // names, skipValue throws instead.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows this object in
        // an enclosing array or object.
        reader.endObject()
        // The four cleared bits sum to 16384 + 8388608 + 16777216 + 33554432 = 58736640, and -1 −
        // 58736640 = -58736641. If any one of the four is absent, its bit stays set: with only
        // projectNameAr missing, mask is -58736641 + 33554432 = -25182209, and the else branch
        // runs. The named-argument call maps several locals to differently named parameters, such
        // as parentLandUseAr to parentLandUseNameAr, buildingClassificationEn to buildingTypeEn
        // and sharedPremiseNumber to isSharedPremiseNumber.
        if (mask == -58736641) {
            // Every parameter that has a default value was present in the JSON.
            return PropertyDetailsResponse(
                propertyID = propertyID ?: throw Util.missingProperty("propertyID", "propertyID",
                        reader),
                plotId = plotId,
                plotNumber = plotNumber,
                muncipalityEn = muncipalityEn,
                muncipalityAr = muncipalityAr,
                districtEn = districtEn,
                districtAr = districtAr,
                districtNumber = districtNumber,
                communityAr = communityAr,
                communityEn = communityEn,
                landUseEn = landUseEn,
                landUseAr = landUseAr,
                landUsageEn = landUsageEn,
                landUsageAr = landUsageAr,
                parentLandUseNameAr = parentLandUseAr,
                parentLandUseNameEn = parentLandUseEn,
                allocationTypeEn = allocationTypeEn,
                allocationTypeAr = allocationTypeAr,
                plotAddress = plotAddress,
                buildingNumber = buildingNumber,
                floorNumber = floorNumber,
                unitNumber = unitNumber,
                landSize = landSize,
                unitArea = unitArea,
                numOfBedroom = bedroomCount,
                numOfParking = parking,
                numOfBathroom = bathrooms,
                numOfBalcony = balconyCount,
                unitClassificationId = unitClassificationID,
                unitClassificationEn = unitClassificationEn,
                unitClassificationAr = unitClassificationAr,
                unitUsageTypeEn = unitUsageTypeEn,
                unitUsageTypeAr = unitUsageTypeAr,
                buildingUsageEn = buildingUsageEn,
                buildingUsageAr = buildingUsageAr,
                roadEn = roadEn,
                roadAr = roadAr,
                roadNumber = roadNumber,
                constructionDate = constructionDate,
                propertyDimensions = propertyDimensions,
                propertyType = propertyType ?: throw Util.missingProperty("propertyType", "propertyType",
                        reader),
                allotments = allotments,
                ownerships = ownerships,
                brokers = brokers,
                blockings = blockings,
                projectDetails = projectDetails,
                isBlocked = isBlocked,
                isMortgaged = isMortgaged,
                isLeased = isLeased,
                buildingClassificationId = buildingClassificationID,
                buildingTypeEn = buildingClassificationEn,
                buildingTypeAr = buildingClassificationAr,
                notes = notes,
                legalNotes = legalNotes,
                propertyRegistrationNumber = propertyRegistrationNumber,
                unitRegistrationNumber = unitRegistrationNumber,
                buildingRegNumber = buildingRegNumber,
                status = status,
                contractDetails = contractDetail,
                premiseNumber = premiseNumber,
                municipalityID = municipalityID,
                isOffPlan = isOffPlan,
                industrialContracts = industrialContracts,
                activeContract = activeContract,
                musatahaContracts = musatahaContracts,
                mortgageLinkedContract = mortgageLinkedContract,
                mortgages = mortgagesUpdated,
                canInitiateService = canInitiateService,
                parentLandUseConst = parentLandUseConst,
                currentPropertyMortgages = mortgages,
                buildingNameAr = buildingNameAr,
                buildingNameEn = buildingNameEn,
                constructionStatusValue = constructionStatusValue,
                constructionStatusAr = constructionStatusAr,
                constructionStatusEn = constructionStatusEn,
                serviceStatus = serviceStatus,
                serviceStatusAr = serviceStatusAr,
                serviceStatusEn = serviceStatusEn,
                isSharedPremiseNumber = sharedPremiseNumber,
                isVilla = isVilla,
                isBuilding = isBuilding,
                isResidentialUnit = isResidentialUnit,
                isCommercialUnit = isCommercialUnit,
                isCommercialLand = isCommercialLand,
                lastTransactionAmount = lastTransactionAmount,
                lastTransactionDate = lastTransactionDate,
                mortgageAmount = mortgageAmount,
                projectNumber = projectNumber,
                projectNameEn = projectNameEn,
                projectNameAr = projectNameAr,
            )
        } else {
            // Some defaulted parameters are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<PropertyDetailsResponse> = this.constructorRef
                ?: PropertyDetailsResponse::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    ContractDetails::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Contract::class.java,
                    List::class.java,
                    Contract::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Double::class.javaObjectType,
                    Date::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The argument list must follow, position by position, the parameter types looked up
            // above. Those are the 90 field types, with propertyID and propertyType as primitive
            // long and int, then three int mask words covering parameters 0–31, 32–63 and 64–95,
            // then the marker class, which is passed as null. A set bit tells that constructor to
            // use the default for its parameter. Only bits in the third word are ever cleared
            // here, so the first two words go in as -1. The elvis checks run while the arguments
            // are built, so a missing required field throws before the constructor is invoked.
            return localConstructor.newInstance(
                propertyID ?: throw Util.missingProperty("propertyID", "propertyID", reader),
                plotId,
                plotNumber,
                muncipalityEn,
                muncipalityAr,
                districtEn,
                districtAr,
                districtNumber,
                communityAr,
                communityEn,
                landUseEn,
                landUseAr,
                landUsageEn,
                landUsageAr,
                parentLandUseAr,
                parentLandUseEn,
                allocationTypeEn,
                allocationTypeAr,
                plotAddress,
                buildingNumber,
                floorNumber,
                unitNumber,
                landSize,
                unitArea,
                bedroomCount,
                parking,
                bathrooms,
                balconyCount,
                unitClassificationID,
                unitClassificationEn,
                unitClassificationAr,
                unitUsageTypeEn,
                unitUsageTypeAr,
                buildingUsageEn,
                buildingUsageAr,
                roadEn,
                roadAr,
                roadNumber,
                constructionDate,
                propertyDimensions,
                propertyType ?: throw Util.missingProperty("propertyType", "propertyType", reader),
                allotments,
                ownerships,
                brokers,
                blockings,
                projectDetails,
                isBlocked,
                isMortgaged,
                isLeased,
                buildingClassificationID,
                buildingClassificationEn,
                buildingClassificationAr,
                notes,
                legalNotes,
                propertyRegistrationNumber,
                unitRegistrationNumber,
                buildingRegNumber,
                status,
                contractDetail,
                premiseNumber,
                municipalityID,
                isOffPlan,
                industrialContracts,
                activeContract,
                musatahaContracts,
                mortgageLinkedContract,
                mortgagesUpdated,
                canInitiateService,
                parentLandUseConst,
                mortgages,
                buildingNameAr,
                buildingNameEn,
                constructionStatusValue,
                constructionStatusAr,
                constructionStatusEn,
                serviceStatus,
                serviceStatusAr,
                serviceStatusEn,
                sharedPremiseNumber,
                isVilla,
                isBuilding,
                isResidentialUnit,
                isCommercialUnit,
                isCommercialLand,
                lastTransactionAmount,
                lastTransactionDate,
                mortgageAmount,
                projectNumber,
                projectNameEn,
                projectNameAr,
                -1,
                -1,
                mask,
                null,
            )
        }
    }

    /**
     * Writes one JSON object for a non-null value. A null value throws instead of writing JSON
     * null, so callers needing null support must wrap this adapter. The 90 names follow the
     * options order and use the same key-to-property mapping as fromJson, so output read back
     * lands in the same properties.
     */
    public override fun toJson(writer: JsonWriter, value_: PropertyDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value is delegated to the field's adapter. With a writer
        // that omits nulls, a null value drops its name as well.
        writer.beginObject()
        writer.name("propertyID")
        // Uses the primitive adapter; the property is a non-null long, so no null case reaches it.
        longAdapter.toJson(writer, value_.propertyID)
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value_.plotId)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value_.plotNumber)
        writer.name("muncipalityEn")
        nullableStringAdapter.toJson(writer, value_.muncipalityEn)
        writer.name("muncipalityAr")
        nullableStringAdapter.toJson(writer, value_.muncipalityAr)
        writer.name("districtEn")
        nullableStringAdapter.toJson(writer, value_.districtEn)
        writer.name("districtAr")
        nullableStringAdapter.toJson(writer, value_.districtAr)
        writer.name("districtNumber")
        nullableStringAdapter.toJson(writer, value_.districtNumber)
        writer.name("communityAr")
        nullableStringAdapter.toJson(writer, value_.communityAr)
        writer.name("communityEn")
        nullableStringAdapter.toJson(writer, value_.communityEn)
        writer.name("landUseEn")
        nullableStringAdapter.toJson(writer, value_.landUseEn)
        writer.name("landUseAr")
        nullableStringAdapter.toJson(writer, value_.landUseAr)
        writer.name("landUsageEn")
        nullableStringAdapter.toJson(writer, value_.landUsageEn)
        writer.name("landUsageAr")
        nullableStringAdapter.toJson(writer, value_.landUsageAr)
        writer.name("parentLandUseAr")
        // Property parentLandUseNameAr is written under the key "parentLandUseAr", which branch 14
        // of fromJson reads back.
        nullableStringAdapter.toJson(writer, value_.parentLandUseNameAr)
        writer.name("parentLandUseEn")
        nullableStringAdapter.toJson(writer, value_.parentLandUseNameEn)
        writer.name("allocationTypeEn")
        nullableStringAdapter.toJson(writer, value_.allocationTypeEn)
        writer.name("allocationTypeAr")
        nullableStringAdapter.toJson(writer, value_.allocationTypeAr)
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value_.plotAddress)
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("floorNumber")
        nullableStringAdapter.toJson(writer, value_.floorNumber)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("landSize")
        nullableDoubleAdapter.toJson(writer, value_.landSize)
        writer.name("unitArea")
        nullableDoubleAdapter.toJson(writer, value_.unitArea)
        writer.name("bedroomCount")
        // numOfBedroom goes out as "bedroomCount", matching branch 24.
        nullableIntAdapter.toJson(writer, value_.numOfBedroom)
        writer.name("parking")
        nullableIntAdapter.toJson(writer, value_.numOfParking)
        writer.name("bathrooms")
        nullableIntAdapter.toJson(writer, value_.numOfBathroom)
        writer.name("balconyCount")
        nullableIntAdapter.toJson(writer, value_.numOfBalcony)
        writer.name("unitClassificationID")
        nullableLongAdapter.toJson(writer, value_.unitClassificationId)
        writer.name("unitClassificationEn")
        nullableStringAdapter.toJson(writer, value_.unitClassificationEn)
        writer.name("unitClassificationAr")
        nullableStringAdapter.toJson(writer, value_.unitClassificationAr)
        writer.name("unitUsageTypeEn")
        nullableStringAdapter.toJson(writer, value_.unitUsageTypeEn)
        writer.name("unitUsageTypeAr")
        nullableStringAdapter.toJson(writer, value_.unitUsageTypeAr)
        writer.name("buildingUsageEn")
        nullableStringAdapter.toJson(writer, value_.buildingUsageEn)
        writer.name("buildingUsageAr")
        nullableStringAdapter.toJson(writer, value_.buildingUsageAr)
        writer.name("roadEn")
        nullableStringAdapter.toJson(writer, value_.roadEn)
        writer.name("roadAr")
        nullableStringAdapter.toJson(writer, value_.roadAr)
        writer.name("roadNumber")
        nullableStringAdapter.toJson(writer, value_.roadNumber)
        writer.name("constructionDate")
        nullableDateAdapter.toJson(writer, value_.constructionDate)
        writer.name("propertyDimensions")
        nullableStringAdapter.toJson(writer, value_.propertyDimensions)
        writer.name("propertyType")
        // propertyType is a non-null int, written with the primitive adapter that fromJson also
        // uses for it.
        intAdapter.toJson(writer, value_.propertyType)
        writer.name("allotments")
        nullableListOfAllotmentAdapter.toJson(writer, value_.allotments)
        writer.name("ownerships")
        nullableListOfOwnershipsAdapter.toJson(writer, value_.ownerships)
        writer.name("brokers")
        nullableListOfBrokerAdapter.toJson(writer, value_.brokers)
        writer.name("blockings")
        nullableListOfBlockingAdapter.toJson(writer, value_.blockings)
        writer.name("projectDetails")
        nullableListOfProjectDetailsAdapter.toJson(writer, value_.projectDetails)
        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("isMortgaged")
        nullableBooleanAdapter.toJson(writer, value_.isMortgaged)
        writer.name("isLeased")
        nullableBooleanAdapter.toJson(writer, value_.isLeased)
        writer.name("buildingClassificationID")
        nullableLongAdapter.toJson(writer, value_.buildingClassificationId)
        writer.name("buildingClassificationEn")
        // buildingTypeEn and buildingTypeAr are written under the buildingClassification keys,
        // matching branches 50 and 51.
        nullableStringAdapter.toJson(writer, value_.buildingTypeEn)
        writer.name("buildingClassificationAr")
        nullableStringAdapter.toJson(writer, value_.buildingTypeAr)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("legalNotes")
        nullableStringAdapter.toJson(writer, value_.legalNotes)
        writer.name("propertyRegistrationNumber")
        nullableStringAdapter.toJson(writer, value_.propertyRegistrationNumber)
        writer.name("unitRegistrationNumber")
        nullableStringAdapter.toJson(writer, value_.unitRegistrationNumber)
        writer.name("buildingRegNumber")
        nullableStringAdapter.toJson(writer, value_.buildingRegNumber)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("contractDetail")
        // Property contractDetails is written under the singular key "contractDetail".
        nullableContractDetailsAdapter.toJson(writer, value_.contractDetails)
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value_.premiseNumber)
        writer.name("municipalityID")
        nullableLongAdapter.toJson(writer, value_.municipalityID)
        writer.name("isOffPlan")
        nullableBooleanAdapter.toJson(writer, value_.isOffPlan)
        writer.name("industrialContracts")
        nullableListOfContractAdapter.toJson(writer, value_.industrialContracts)
        writer.name("activeContract")
        nullableContractAdapter.toJson(writer, value_.activeContract)
        writer.name("musatahaContracts")
        nullableListOfContractAdapter.toJson(writer, value_.musatahaContracts)
        writer.name("mortgageLinkedContract")
        nullableContractAdapter.toJson(writer, value_.mortgageLinkedContract)
        writer.name("mortgagesUpdated")
        // Property mortgages is written as "mortgagesUpdated". If this name were swapped with the
        // one at the next "mortgages" key, a round trip would move each list into the other
        // property.
        nullableListOfPropertyMortgageAdapter.toJson(writer, value_.mortgages)
        writer.name("canInitiateService")
        nullableBooleanAdapter.toJson(writer, value_.canInitiateService)
        writer.name("parentLandUseConst")
        nullableStringAdapter.toJson(writer, value_.parentLandUseConst)
        writer.name("mortgages")
        // currentPropertyMortgages goes out under "mortgages", matching branch 69 of fromJson.
        nullableListOfCurrentPropertyNHLMortgageAdapter.toJson(writer,
                value_.currentPropertyMortgages)
        writer.name("buildingNameAr")
        nullableStringAdapter.toJson(writer, value_.buildingNameAr)
        writer.name("buildingNameEn")
        nullableStringAdapter.toJson(writer, value_.buildingNameEn)
        writer.name("constructionStatusValue")
        nullableIntAdapter.toJson(writer, value_.constructionStatusValue)
        writer.name("constructionStatusAr")
        nullableStringAdapter.toJson(writer, value_.constructionStatusAr)
        writer.name("constructionStatusEn")
        nullableStringAdapter.toJson(writer, value_.constructionStatusEn)
        writer.name("serviceStatus")
        nullableIntAdapter.toJson(writer, value_.serviceStatus)
        writer.name("serviceStatusAr")
        nullableStringAdapter.toJson(writer, value_.serviceStatusAr)
        writer.name("serviceStatusEn")
        nullableStringAdapter.toJson(writer, value_.serviceStatusEn)
        writer.name("sharedPremiseNumber")
        // isSharedPremiseNumber is written as "sharedPremiseNumber", one of the four defaulted
        // fields. Output read back takes fromJson's direct branch only if all four names survive
        // in the output; a writer that omits nulls drops them, and the read then goes through the
        // defaults constructor.
        nullableBooleanAdapter.toJson(writer, value_.isSharedPremiseNumber)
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
        nullableDateAdapter.toJson(writer, value_.lastTransactionDate)
        writer.name("mortgageAmount")
        nullableDoubleAdapter.toJson(writer, value_.mortgageAmount)
        writer.name("projectNumber")
        nullableStringAdapter.toJson(writer, value_.projectNumber)
        writer.name("projectNameEn")
        nullableStringAdapter.toJson(writer, value_.projectNameEn)
        writer.name("projectNameAr")
        nullableStringAdapter.toJson(writer, value_.projectNameAr)
        // Closes the object opened at the start. Every name above is written unconditionally, so
        // the writer's null setting alone decides which keys appear.
        writer.endObject()
    }

    /**
     * The label is 21 + 23 + 1 = 45 characters, the same as the builder's starting capacity, so
     * building it needs no resize.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PropertyDetailsResponse").append(')')
    }
}
