/*
 * Converts ContractFilterRequest objects to and from JSON objects with Moshi, matching 45 JSON
 * keys to the request's constructor parameters. fromJson walks the object once. It stores each
 * recognised key's value in a local, clears that key's bit in one of two Int masks, and skips keys
 * it does not know. When every key was present it calls the constructor directly. Otherwise it
 * reflectively calls Kotlin's default-arguments constructor with the masks, so missing keys take
 * the class defaults. toJson writes the same keys in the same order, and the reflective
 * constructor is cached across calls in a shared field.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Uses the Moshi instance only to look up the five value adapters once, at construction. The only
 * state that outlives a single call is the cached constructor.
 */
class ContractFilterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractFilterRequest>() {

    /**
     * Key table used by selectName in fromJson. Each name's position is both its case number in
     * the when block and the mask bit it clears, so inserting, removing or reordering a name
     * shifts every later case and bit. Keys are matched exactly: "projectId" feeds the projectID
     * property and "dateOfSale" feeds saleDate.
     */
    val options = JsonReader.Options.of(
        "buildingRegNumber",
        "municipalityId",
        "communityId",
        "contractClassificationType",
        "contractId",
        "contractNumber",
        "contractStatus",
        "districtId",
        "fromDate",
        "toDate",
        "lessorEidUnifiedOrTLNumber",
        "premiseId",
        "tenantEidUnifiedOrTLNumber",
        "tenantPhoneNumber",
        "unitId",
        "unitNumberOrName",
        "contractSearchType",
        "contractClassificationId",
        "pmaClassification",
        "plotNumber",
        "buildingNumber",
        "projectId",
        "dateOfSale",
        "floorNumber",
        "allocationType",
        "paymentStatus",
        "searchFlags",
        "pageNumber",
        "pageSize",
        "mortgageTypeId",
        "mortgageContractNumber",
        "mortgageStartDate",
        "mortgageEndDate",
        "projectName",
        "searchType",
        "partyTypeId",
        "parentContractId",
        "subPma",
        "unitRegNumber",
        "emiratesID",
        "passportNo",
        "licenseNumber",
        "unitNumber",
        "nationalityId",
        "tenantName",
    )

    /**
     * One adapter per value type is shared by every field of that type, even though the name
     * passed last is that of a single field.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buildingRegNumber")
    /**
     * Long::class.javaObjectType asks for the boxed java.lang.Long, so the adapter reads and
     * writes JSON null. Moshi's adapter for the primitive long does not accept null.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "municipalityId")
    /**
     * Moshi has no built-in Date adapter, so this lookup needs one registered on the Moshi
     * instance passed in. Without one, constructing this adapter throws.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "fromDate")
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "contractClassificationId")
    /**
     * Uses the boxed Boolean so that a null subPma reads and writes as JSON null instead of
     * failing.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subPma")

    @Volatile
    var constructorRef: Constructor<ContractFilterRequest>? = null

    /**
     * Reads exactly one JSON object. A top-level JSON null or non-object makes beginObject throw,
     * so callers that need null support wrap this adapter with nullSafe.
     */
    override fun fromJson(reader: JsonReader): ContractFilterRequest {
        reader.beginObject()

        // Every local starts null and all are nullable. A key absent from the JSON and a key given
        // as null both leave null here; only the masks tell the two cases apart.
        var buildingRegNumber: String? = null
        var municipalityId: Long? = null
        var communityId: Long? = null
        var contractClassificationType: String? = null
        var contractId: String? = null
        var contractNumber: String? = null
        var contractStatus: String? = null
        var districtId: Long? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var lessorEidUnifiedOrTLNumber: String? = null
        var premiseId: String? = null
        var tenantEidUnifiedOrTLNumber: String? = null
        var tenantPhoneNumber: String? = null
        var unitId: String? = null
        var unitNumberOrName: String? = null
        var contractSearchType: String? = null
        var contractClassificationId: Int? = null
        var pmaClassification: String? = null
        var plotNumber: String? = null
        var buildingNumber: String? = null
        var projectID: Long? = null
        var dateOfSale: Date? = null
        var floorNumber: String? = null
        var allocationType: Long? = null
        var paymentStatus: String? = null
        var searchFlags: Int? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var mortgageTypeId: Long? = null
        var mortgageContractNumber: String? = null
        var mortgageStartDate: Date? = null
        var mortgageEndDate: Date? = null
        var projectName: String? = null
        var searchType: String? = null
        var partyTypeId: String? = null
        var parentContractId: String? = null
        var subPma: Boolean? = null
        var unitRegNumber: String? = null
        var emiratesID: String? = null
        var passportNo: String? = null
        var licenseNumber: String? = null
        var unitNumber: String? = null
        var nationalityId: Long? = null
        var tenantName: String? = null

        // Each bit still set marks a parameter that was absent and takes its default value
        var mask1 = -1
        // mask1 holds the bits for keys 0 to 31 and mask2 those for keys 32 to 44. Both start at
        // -1, with every bit set.
        var mask2 = -1

        // Keys may arrive in any order. A repeated key is read again and its last value wins,
        // while its bit is simply cleared a second time.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            // For -1 both the name and its value are skipped, so the reader stays aligned on the
            // next key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key present with JSON null still clears its bit, so the result is null rather
                // than the constructor's default value.
                0 -> { buildingRegNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000001.inv() }
                1 -> { municipalityId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x00000002.inv() }
                2 -> { communityId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x00000004.inv() }
                3 -> { contractClassificationType = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000008.inv() }
                4 -> { contractId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000010.inv() }
                5 -> { contractNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000020.inv() }
                6 -> { contractStatus = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000040.inv() }
                7 -> { districtId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x00000080.inv() }
                8 -> { fromDate = nullableDateAdapter.fromJson(reader); mask1 = mask1 and 0x00000100.inv() }
                9 -> { toDate = nullableDateAdapter.fromJson(reader); mask1 = mask1 and 0x00000200.inv() }
                10 -> { lessorEidUnifiedOrTLNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000400.inv() }
                11 -> { premiseId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00000800.inv() }
                12 -> { tenantEidUnifiedOrTLNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00001000.inv() }
                13 -> { tenantPhoneNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00002000.inv() }
                14 -> { unitId = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00004000.inv() }
                15 -> { unitNumberOrName = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00008000.inv() }
                16 -> { contractSearchType = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00010000.inv() }
                17 -> { contractClassificationId = nullableIntAdapter.fromJson(reader); mask1 = mask1 and 0x00020000.inv() }
                18 -> { pmaClassification = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00040000.inv() }
                19 -> { plotNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00080000.inv() }
                20 -> { buildingNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00100000.inv() }
                21 -> { projectID = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x00200000.inv() }
                22 -> { dateOfSale = nullableDateAdapter.fromJson(reader); mask1 = mask1 and 0x00400000.inv() }
                23 -> { floorNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x00800000.inv() }
                24 -> { allocationType = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x01000000.inv() }
                25 -> { paymentStatus = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x02000000.inv() }
                26 -> { searchFlags = nullableIntAdapter.fromJson(reader); mask1 = mask1 and 0x04000000.inv() }
                27 -> { pageNumber = nullableIntAdapter.fromJson(reader); mask1 = mask1 and 0x08000000.inv() }
                28 -> { pageSize = nullableIntAdapter.fromJson(reader); mask1 = mask1 and 0x10000000.inv() }
                29 -> { mortgageTypeId = nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0x20000000.inv() }
                30 -> { mortgageContractNumber = nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0x40000000.inv() }
                // Bit 31 is the sign bit. 0x80000000 is a Long literal in Kotlin because it
                // exceeds Int.MAX_VALUE, so toInt() turns it into Int.MIN_VALUE before inv() gives
                // 0x7FFFFFFF.
                31 -> { mortgageStartDate = nullableDateAdapter.fromJson(reader); mask1 = mask1 and 0x80000000.toInt().inv() }
                // From key 32 on, numbering restarts at bit 0 of mask2, so key n clears bit n
                // minus 32. For example, mortgageEndDate, key 32, clears bit 0.
                32 -> { mortgageEndDate = nullableDateAdapter.fromJson(reader); mask2 = mask2 and 0x00000001.inv() }
                33 -> { projectName = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000002.inv() }
                34 -> { searchType = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000004.inv() }
                35 -> { partyTypeId = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000008.inv() }
                36 -> { parentContractId = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000010.inv() }
                37 -> { subPma = nullableBooleanAdapter.fromJson(reader); mask2 = mask2 and 0x00000020.inv() }
                38 -> { unitRegNumber = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000040.inv() }
                39 -> { emiratesID = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000080.inv() }
                40 -> { passportNo = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000100.inv() }
                41 -> { licenseNumber = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000200.inv() }
                42 -> { unitNumber = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00000400.inv() }
                43 -> { nationalityId = nullableLongAdapter.fromJson(reader); mask2 = mask2 and 0x00000800.inv() }
                // tenantName, key 44, clears bit 12 of mask2, which is the highest bit any key
                // uses.
                44 -> { tenantName = nullableStringAdapter.fromJson(reader); mask2 = mask2 and 0x00001000.inv() }
            }
        }

        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // at the next token.
        reader.endObject()

        // Takes the direct path only when all 45 keys appeared. mask1 must then be zero, and mask2
        // must have its low 13 bits cleared while the untouched bits 13 to 31 stay set, which as
        // an Int is 0xFFFFE000. Example: JSON lacking only tenantName leaves mask2 at 0xFFFFF000,
        // so the reflective branch runs.
        return if (mask1 == 0 && mask2 == 0xFFFFE000.toInt()) {
            // Every argument is passed explicitly, so this path uses none of the class's default
            // values.
            ContractFilterRequest(
                buildingRegNumber = buildingRegNumber,
                municipalityId = municipalityId,
                communityId = communityId,
                contractClassificationType = contractClassificationType,
                contractId = contractId,
                contractNumber = contractNumber,
                contractStatus = contractStatus,
                districtId = districtId,
                fromDate = fromDate,
                toDate = toDate,
                lessorEidUnifiedOrTLNumber = lessorEidUnifiedOrTLNumber,
                premiseId = premiseId,
                tenantEidUnifiedOrTLNumber = tenantEidUnifiedOrTLNumber,
                tenantPhoneNumber = tenantPhoneNumber,
                unitId = unitId,
                unitNumberOrName = unitNumberOrName,
                contractSearchType = contractSearchType,
                contractClassificationId = contractClassificationId,
                pmaClassification = pmaClassification,
                plotNumber = plotNumber,
                buildingNumber = buildingNumber,
                projectID = projectID,
                saleDate = dateOfSale,
                floorNumber = floorNumber,
                allocationType = allocationType,
                paymentStatus = paymentStatus,
                searchFlags = searchFlags,
                pageNumber = pageNumber,
                pageSize = pageSize,
                mortgageTypeId = mortgageTypeId,
                mortgageContractNumber = mortgageContractNumber,
                mortgageStartDate = mortgageStartDate,
                mortgageEndDate = mortgageEndDate,
                projectName = projectName,
                searchType = searchType,
                partyTypeId = partyTypeId,
                parentContractId = parentContractId,
                subPma = subPma,
                unitRegNumber = unitRegNumber,
                emiratesID = emiratesID,
                passportNo = passportNo,
                licenseNumber = licenseNumber,
                unitNumber = unitNumber,
                nationalityId = nationalityId,
                tenantName = tenantName,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same value.
            val localCtor = constructorRef
            // Looks up Kotlin's default-arguments constructor: the 45 parameter types in
            // declaration order, then two primitive int masks, then the DefaultConstructorMarker
            // type. These types must match the class's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val ctor = localCtor ?: ContractFilterRequest::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                Date::class.java, Date::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                Date::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, Date::class.java, Date::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Passes the masks, so each set bit makes the constructor ignore the null given here
            // and use that parameter's default. The trailing null fills the marker parameter.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            ctor.newInstance(
                buildingRegNumber, municipalityId, communityId, contractClassificationType, contractId,
                contractNumber, contractStatus, districtId, fromDate, toDate, lessorEidUnifiedOrTLNumber,
                premiseId, tenantEidUnifiedOrTLNumber, tenantPhoneNumber, unitId, unitNumberOrName,
                contractSearchType, contractClassificationId, pmaClassification, plotNumber, buildingNumber,
                projectID, dateOfSale, floorNumber, allocationType, paymentStatus, searchFlags, pageNumber,
                pageSize, mortgageTypeId, mortgageContractNumber, mortgageStartDate, mortgageEndDate,
                projectName, searchType, partyTypeId, parentContractId, subPma, unitRegNumber,
                emiratesID, passportNo, licenseNumber, unitNumber, nationalityId, tenantName,
                mask1, mask2, null
            )
        }
    }

    /**
     * Writes every property as one JSON object, nulls included, through the nullable adapters.
     * Whether a key with a null value appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ContractFilterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name must be written before its value, and every name must fall between beginObject
        // and endObject, or the writer throws.
        writer.beginObject()
        // apply runs the block on the writer returned by name. The block itself uses the outer
        // writer, which is the same object.
        writer.name("buildingRegNumber").apply { nullableStringAdapter.toJson(writer, value_.buildingRegNumber) }
        writer.name("municipalityId").apply { nullableLongAdapter.toJson(writer, value_.municipalityId) }
        writer.name("communityId").apply { nullableLongAdapter.toJson(writer, value_.communityId) }
        writer.name("contractClassificationType").apply { nullableStringAdapter.toJson(writer, value_.contractClassificationType) }
        writer.name("contractId").apply { nullableStringAdapter.toJson(writer, value_.contractId) }
        writer.name("contractNumber").apply { nullableStringAdapter.toJson(writer, value_.contractNumber) }
        writer.name("contractStatus").apply { nullableStringAdapter.toJson(writer, value_.contractStatus) }
        writer.name("districtId").apply { nullableLongAdapter.toJson(writer, value_.districtId) }
        writer.name("fromDate").apply { nullableDateAdapter.toJson(writer, value_.fromDate) }
        writer.name("toDate").apply { nullableDateAdapter.toJson(writer, value_.toDate) }
        writer.name("lessorEidUnifiedOrTLNumber").apply { nullableStringAdapter.toJson(writer, value_.lessorEidUnifiedOrTLNumber) }
        writer.name("premiseId").apply { nullableStringAdapter.toJson(writer, value_.premiseId) }
        writer.name("tenantEidUnifiedOrTLNumber").apply { nullableStringAdapter.toJson(writer, value_.tenantEidUnifiedOrTLNumber) }
        writer.name("tenantPhoneNumber").apply { nullableStringAdapter.toJson(writer, value_.tenantPhoneNumber) }
        writer.name("unitId").apply { nullableStringAdapter.toJson(writer, value_.unitId) }
        writer.name("unitNumberOrName").apply { nullableStringAdapter.toJson(writer, value_.unitNumberOrName) }
        writer.name("contractSearchType").apply { nullableStringAdapter.toJson(writer, value_.contractSearchType) }
        writer.name("contractClassificationId").apply { nullableIntAdapter.toJson(writer, value_.contractClassificationId) }
        writer.name("pmaClassification").apply { nullableStringAdapter.toJson(writer, value_.pmaClassification) }
        writer.name("plotNumber").apply { nullableStringAdapter.toJson(writer, value_.plotNumber) }
        writer.name("buildingNumber").apply { nullableStringAdapter.toJson(writer, value_.buildingNumber) }
        // Writes the property projectID under the key "projectId", the same key fromJson reads
        // back, so a round trip keeps the value.
        writer.name("projectId").apply { nullableLongAdapter.toJson(writer, value_.projectID) }
        // Writes saleDate as "dateOfSale", the key fromJson maps back to the saleDate parameter.
        writer.name("dateOfSale").apply { nullableDateAdapter.toJson(writer, value_.saleDate) }
        writer.name("floorNumber").apply { nullableStringAdapter.toJson(writer, value_.floorNumber) }
        writer.name("allocationType").apply { nullableLongAdapter.toJson(writer, value_.allocationType) }
        writer.name("paymentStatus").apply { nullableStringAdapter.toJson(writer, value_.paymentStatus) }
        writer.name("searchFlags").apply { nullableIntAdapter.toJson(writer, value_.searchFlags) }
        writer.name("pageNumber").apply { nullableIntAdapter.toJson(writer, value_.pageNumber) }
        writer.name("pageSize").apply { nullableIntAdapter.toJson(writer, value_.pageSize) }
        writer.name("mortgageTypeId").apply { nullableLongAdapter.toJson(writer, value_.mortgageTypeId) }
        writer.name("mortgageContractNumber").apply { nullableStringAdapter.toJson(writer, value_.mortgageContractNumber) }
        writer.name("mortgageStartDate").apply { nullableDateAdapter.toJson(writer, value_.mortgageStartDate) }
        writer.name("mortgageEndDate").apply { nullableDateAdapter.toJson(writer, value_.mortgageEndDate) }
        writer.name("projectName").apply { nullableStringAdapter.toJson(writer, value_.projectName) }
        writer.name("searchType").apply { nullableStringAdapter.toJson(writer, value_.searchType) }
        writer.name("partyTypeId").apply { nullableStringAdapter.toJson(writer, value_.partyTypeId) }
        writer.name("parentContractId").apply { nullableStringAdapter.toJson(writer, value_.parentContractId) }
        writer.name("subPma").apply { nullableBooleanAdapter.toJson(writer, value_.subPma) }
        writer.name("unitRegNumber").apply { nullableStringAdapter.toJson(writer, value_.unitRegNumber) }
        writer.name("emiratesID").apply { nullableStringAdapter.toJson(writer, value_.emiratesID) }
        writer.name("passportNo").apply { nullableStringAdapter.toJson(writer, value_.passportNo) }
        writer.name("licenseNumber").apply { nullableStringAdapter.toJson(writer, value_.licenseNumber) }
        writer.name("unitNumber").apply { nullableStringAdapter.toJson(writer, value_.unitNumber) }
        writer.name("nationalityId").apply { nullableLongAdapter.toJson(writer, value_.nationalityId) }
        writer.name("tenantName").apply { nullableStringAdapter.toJson(writer, value_.tenantName) }
        // Key order here follows options. Readers of this output need not rely on that order,
        // since fromJson accepts keys in any order.
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed, naming the type it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContractFilterRequest)"
}
