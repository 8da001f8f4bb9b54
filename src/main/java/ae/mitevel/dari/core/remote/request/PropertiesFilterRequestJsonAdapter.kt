/*
 * Turns PropertiesFilterRequest objects into JSON and back with Moshi, using one shared adapter
 * per value type. Reading matches each key against a fixed name table and stores the value in a
 * local. It also clears that parameter's bit in one of two masks. After the object closes, the
 * masks decide between a plain constructor call and Kotlin's defaults constructor, which is looked
 * up by reflection once and cached. Writing emits all 41 table keys in table order. Four JSON keys
 * differ from the property they fill: bedrooms is noOfRoom, ownershipPoaProperty is authorization,
 * workflowId is certificateTypeId and IncludeContracts is includeContracts.
 */
package ae.mitevel.dari.core.remote.request

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used while the adapter fields below are built. After that the adapter
 * keeps no per-read state except the cached constructor, so one instance can serve repeated reads
 * and writes.
 */
public class PropertiesFilterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertiesFilterRequest>() {
    /**
     * Holds the defaults constructor after the first read that needs it. It is volatile, so a
     * reference stored by one thread is visible to others. If two threads find it empty at once,
     * each looks the constructor up and stores an equal one, and later reads behave the same
     * either way.
     */
    @Volatile
    private var constructorRef: Constructor<PropertiesFilterRequest>? = null

    /**
     * Each name's position is the index that selectName returns and that the when branches below
     * switch on. Inserting or reordering a name here therefore means renumbering those branches
     * and their mask bits together. Index 7 is bedrooms, which fills noOfRoom.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("municipalityID",
            "districtID", "communityID", "isBlocked", "isMortgaged", "lang",
            "licenseNo", "bedrooms", "ownerIDs", "ownerShipTypeID", "ownerType",
            "pageNumber", "pageSize", "plotAllocationTypeID", "plotNumber",
            "propertyType", "buildingNumber", "unitNumber", "tenantOnly",
            "unitUseID", "propertyUseId", "propertyRegNo", "unitRegNo", "unitTypeId",
            "orderBy", "rentStatus", "orderByDirection", "isOffPlan", "searchFlags",
            "acquisitionTypeId", "ownershipPoaProperty", "poaCustomerIds",
            "mortgageType", "mortgageTypeId", "workflowId", "certificateNumber",
            "premiseNumber", "serviceId", "IncludeContracts", "superPropertyRegNumber",
            "propertyStatus")

    /**
     * Serves every Long? property in both directions, and a JSON null reads back as null. The
     * third argument is only a field name Moshi can show when the adapter lookup fails.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "municipalityID")

    /**
     * One instance handles isBlocked and every other Boolean? property, reading JSON null as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isBlocked")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "lang")

    /**
     * Shared by every String? property, from licenseNo through superPropertyRegNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "licenseNo")

    /**
     * Built from a parameterized List<Integer> type, so each array element is read as a boxed Int.
     * It is the only list adapter and fills noOfRoom from the bedrooms key.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "noOfRoom")

    /**
     * Uses the primitive int type for the four non-null Int properties: pageNumber, pageSize,
     * propertyType and orderByDirection. Their branches below refuse a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "pageNumber")

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): PropertiesFilterRequest {
        // The next token must open an object. Moshi's reader throws for anything else, including a
        // bare null, which this adapter does not accept.
        reader.beginObject()

        // These starting values matter only on the fast path. When a key is absent, its mask bit
        // stays set and the defaults constructor substitutes the declared default instead of this
        // null.
        var municipalityID: Long? = null
        var districtID: Long? = null
        var communityID: Long? = null
        var isBlocked: Boolean? = null
        var isMortgaged: Boolean? = null
        var lang: Int? = null
        var licenseNo: String? = null
        var noOfRoom: List<Int>? = null
        var ownerIDs: Long? = null
        var ownerShipTypeID: Long? = null
        var ownerType: Int? = null
        // A primitive local needs some value, so 0 is a placeholder. If pageNumber never appears,
        // bit 11 stays set and the defaults constructor ignores this 0 in favour of the property's
        // default.
        var pageNumber: Int = 0
        var pageSize: Int = 0
        var plotAllocationTypeID: Long? = null
        var plotNumber: String? = null
        var propertyType: Int = 0
        var buildingNumber: String? = null
        var unitNumber: String? = null
        var tenantOnly: Boolean? = null
        var unitUseID: Long? = null
        var propertyUseId: Long? = null
        var propertyRegNo: String? = null
        var unitRegNo: String? = null
        var unitTypeId: Long? = null
        var orderBy: String? = null
        var rentStatus: Boolean? = null
        var orderByDirection: Int = 0
        var isOffPlan: Boolean? = null
        var searchFlags: Int? = null
        var acquisitionTypeId: Long? = null
        var ownershipPoaProperty: Long? = null
        var poaCustomerIds: String? = null
        var mortgageType: Long? = null
        var mortgageTypeId: Long? = null
        var workflowId: Long? = null
        var certificateNumber: String? = null
        var premiseNumber: String? = null
        var serviceId: Long? = null
        var IncludeContracts: Boolean? = null
        var superPropertyRegNumber: String? = null
        var propertyStatus: Int? = null

        // A set bit means the constructor parameter keeps its default value.
        var mask0 = -1
        // mask1 carries constructor parameters 32 to 42 in its bits 0 to 10, and its higher bits
        // are never cleared.
        var mask1 = -1

        // Keys may arrive in any order and may repeat. A repeated key overwrites the earlier value
        // and clears the same bit again.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    municipalityID = nullableLongAdapter.fromJson(reader)
                    // Clearing bit i of mask0 marks parameter i as supplied. For example, an
                    // object holding only pageNumber and pageSize clears bits 11 and 12, which
                    // leaves mask0 as 0xFFFFE7FF.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    districtID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    communityID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    isBlocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    isMortgaged = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    lang = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    licenseNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    noOfRoom = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    ownerIDs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    ownerShipTypeID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    ownerType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // pageNumber is non-null, so a JSON null here ends the read with a
                    // JsonDataException instead of falling back to the default. Only an absent key
                    // gets the default.
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    plotAllocationTypeID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    plotNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    propertyType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("propertyType", "propertyType", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    buildingNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    unitNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    tenantOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    unitUseID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    propertyUseId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    propertyRegNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    unitRegNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    unitTypeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    orderBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    rentStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    orderByDirection = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderByDirection", "orderByDirection", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isOffPlan = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    searchFlags = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    acquisitionTypeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    // The ownershipPoaProperty key fills the authorization parameter, and toJson
                    // writes value.authorization back out under the same key.
                    ownershipPoaProperty = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    poaCustomerIds = nullableStringAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE, so its inverse 0x7FFFFFFF clears only the sign
                    // bit. With all 32 of these keys present, mask0 reaches 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    mortgageType = nullableLongAdapter.fromJson(reader)
                    // Parameter 32 is the first that does not fit in mask0, so bit counting
                    // restarts at bit 0 of mask1.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    mortgageTypeId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    // workflowId fills certificateTypeId, and toJson writes certificateTypeId back
                    // under workflowId.
                    workflowId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    certificateNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    premiseNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    serviceId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    // The key starts with a capital I, and its value fills includeContracts.
                    IncludeContracts = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    superPropertyRegNumber = nullableStringAdapter.fromJson(reader)
                    // The bit is 9, not 7. Parameters 39 and 40 are the PropertySystemType and
                    // Long ones that no key fills, so they own bits 7 and 8, and
                    // superPropertyRegNumber is parameter 41.
                    mask1 = mask1 and (1 shl 9).inv()
                }
                40 -> {
                    propertyStatus = nullableIntAdapter.fromJson(reader)
                    // propertyStatus is parameter 42, hence bit 10, the highest bit that any key
                    // clears.
                    mask1 = mask1 and (1 shl 10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName consumes the unmatched name, and skipValue
                    // then consumes its whole value, including nested objects or arrays, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. The masks are checked only after this, so a malformed object
        // fails before any instance is built.
        reader.endObject()
        // mask0 == 0 means all 32 keys in bits 0 to 31 were seen. 0xffffff80 has only bits 0 to 6
        // clear, so mask1 must show keys 32 to 38 present and superPropertyRegNumber and
        // propertyStatus absent. If either of those two is present, or any earlier key is missing,
        // the reflective branch runs.
        if (mask0 == 0 && mask1 == 0xffffff80.toInt()) {
            // Every JSON property up to IncludeContracts was present, the remaining parameters take defaults.
            return PropertiesFilterRequest(
                municipalityID = municipalityID,
                districtID = districtID,
                communityID = communityID,
                isBlocked = isBlocked,
                isMortgaged = isMortgaged,
                lang = lang,
                licenseNo = licenseNo,
                noOfRoom = noOfRoom,
                ownerIDs = ownerIDs,
                ownerShipTypeID = ownerShipTypeID,
                ownerType = ownerType,
                pageNumber = pageNumber,
                pageSize = pageSize,
                plotAllocationTypeID = plotAllocationTypeID,
                plotNumber = plotNumber,
                propertyType = propertyType,
                buildingNumber = buildingNumber,
                unitNumber = unitNumber,
                tenantOnly = tenantOnly,
                unitUseID = unitUseID,
                propertyUseId = propertyUseId,
                propertyRegNo = propertyRegNo,
                unitRegNo = unitRegNo,
                unitTypeId = unitTypeId,
                orderBy = orderBy,
                rentStatus = rentStatus,
                orderByDirection = orderByDirection,
                isOffPlan = isOffPlan,
                searchFlags = searchFlags,
                acquisitionTypeId = acquisitionTypeId,
                authorization = ownershipPoaProperty,
                poaCustomerIds = poaCustomerIds,
                mortgageType = mortgageType,
                mortgageTypeId = mortgageTypeId,
                certificateTypeId = workflowId,
                certificateNumber = certificateNumber,
                premiseNumber = premiseNumber,
                serviceId = serviceId,
                includeContracts = IncludeContracts,
            )
        } else {
            // Use the synthetic defaults constructor so missing properties keep their default values.
            val localConstructor: Constructor<PropertiesFilterRequest> = this.constructorRef
                ?: PropertiesFilterRequest::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    PropertySystemType::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The argument order follows the type list above. First come the 39 read values. Next,
            // null and 0L fill the two unmapped parameters; their bits stay set, so their defaults
            // apply. Then superPropertyRegNumber and propertyStatus, the two masks, and null for the marker parameter.
            return localConstructor.newInstance(
                municipalityID,
                districtID,
                communityID,
                isBlocked,
                isMortgaged,
                lang,
                licenseNo,
                noOfRoom,
                ownerIDs,
                ownerShipTypeID,
                ownerType,
                pageNumber,
                pageSize,
                plotAllocationTypeID,
                plotNumber,
                propertyType,
                buildingNumber,
                unitNumber,
                tenantOnly,
                unitUseID,
                propertyUseId,
                propertyRegNo,
                unitRegNo,
                unitTypeId,
                orderBy,
                rentStatus,
                orderByDirection,
                isOffPlan,
                searchFlags,
                acquisitionTypeId,
                ownershipPoaProperty,
                poaCustomerIds,
                mortgageType,
                mortgageTypeId,
                workflowId,
                certificateNumber,
                premiseNumber,
                serviceId,
                IncludeContracts,
                null,
                0L,
                superPropertyRegNumber,
                propertyStatus,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes the 39 keys in option order, then superPropertyRegNumber and propertyStatus. The
     * PropertySystemType and Long parameters are never written, so they come back as defaults
     * after a round trip.
     */
    override fun toJson(writer: JsonWriter, value: PropertiesFilterRequest?) {
        // Writing a null request throws rather than emitting JSON null. Wrapping the adapter with
        // nullSafe() is the way to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null. Whether a null value's key actually
        // appears in the output is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("municipalityID")
        nullableLongAdapter.toJson(writer, value.municipalityID)

        writer.name("districtID")
        nullableLongAdapter.toJson(writer, value.districtID)

        writer.name("communityID")
        nullableLongAdapter.toJson(writer, value.communityID)

        writer.name("isBlocked")
        nullableBooleanAdapter.toJson(writer, value.isBlocked)

        writer.name("isMortgaged")
        nullableBooleanAdapter.toJson(writer, value.isMortgaged)

        writer.name("lang")
        nullableIntAdapter.toJson(writer, value.lang)

        writer.name("licenseNo")
        nullableStringAdapter.toJson(writer, value.licenseNo)

        // noOfRoom goes out under bedrooms, the same key fromJson reads it from, so the two
        // directions stay in step.
        writer.name("bedrooms")
        nullableListOfIntAdapter.toJson(writer, value.noOfRoom)

        writer.name("ownerIDs")
        nullableLongAdapter.toJson(writer, value.ownerIDs)

        writer.name("ownerShipTypeID")
        nullableLongAdapter.toJson(writer, value.ownerShipTypeID)

        writer.name("ownerType")
        nullableIntAdapter.toJson(writer, value.ownerType)

        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)

        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)

        writer.name("plotAllocationTypeID")
        nullableLongAdapter.toJson(writer, value.plotAllocationTypeID)

        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value.plotNumber)

        writer.name("propertyType")
        intAdapter.toJson(writer, value.propertyType)

        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value.buildingNumber)

        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value.unitNumber)

        writer.name("tenantOnly")
        nullableBooleanAdapter.toJson(writer, value.tenantOnly)

        writer.name("unitUseID")
        nullableLongAdapter.toJson(writer, value.unitUseID)

        writer.name("propertyUseId")
        nullableLongAdapter.toJson(writer, value.propertyUseId)

        writer.name("propertyRegNo")
        nullableStringAdapter.toJson(writer, value.propertyRegNo)

        writer.name("unitRegNo")
        nullableStringAdapter.toJson(writer, value.unitRegNo)

        writer.name("unitTypeId")
        nullableLongAdapter.toJson(writer, value.unitTypeId)

        writer.name("orderBy")
        nullableStringAdapter.toJson(writer, value.orderBy)

        writer.name("rentStatus")
        nullableBooleanAdapter.toJson(writer, value.rentStatus)

        writer.name("orderByDirection")
        intAdapter.toJson(writer, value.orderByDirection)

        writer.name("isOffPlan")
        nullableBooleanAdapter.toJson(writer, value.isOffPlan)

        writer.name("searchFlags")
        nullableIntAdapter.toJson(writer, value.searchFlags)

        writer.name("acquisitionTypeId")
        nullableLongAdapter.toJson(writer, value.acquisitionTypeId)

        writer.name("ownershipPoaProperty")
        // authorization is written under ownershipPoaProperty, matching option index 30.
        nullableLongAdapter.toJson(writer, value.authorization)

        writer.name("poaCustomerIds")
        nullableStringAdapter.toJson(writer, value.poaCustomerIds)

        writer.name("mortgageType")
        nullableLongAdapter.toJson(writer, value.mortgageType)

        writer.name("mortgageTypeId")
        nullableLongAdapter.toJson(writer, value.mortgageTypeId)

        writer.name("workflowId")
        // certificateTypeId is written under workflowId, matching option index 34.
        nullableLongAdapter.toJson(writer, value.certificateTypeId)

        writer.name("certificateNumber")
        nullableStringAdapter.toJson(writer, value.certificateNumber)

        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value.premiseNumber)

        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, value.serviceId)

        // includeContracts is written under the capitalised IncludeContracts key that option 38
        // matches.
        writer.name("IncludeContracts")
        nullableBooleanAdapter.toJson(writer, value.includeContracts)

        // These two keys are written last, matching options 39 and 40. When they reach the reader,
        // they clear bits 9 and 10 of mask1, which sends fromJson down the reflective branch.
        writer.name("superPropertyRegNumber")
        nullableStringAdapter.toJson(writer, value.superPropertyRegNumber)

        writer.name("propertyStatus")
        nullableIntAdapter.toJson(writer, value.propertyStatus)
        writer.endObject()
    }

    /**
     * The capacity 45 equals the length of the result,
     * GeneratedJsonAdapter(PropertiesFilterRequest): 21 plus 23 plus 1 characters, so the builder
     * never grows.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PropertiesFilterRequest")
            .append(')')
    }
}
