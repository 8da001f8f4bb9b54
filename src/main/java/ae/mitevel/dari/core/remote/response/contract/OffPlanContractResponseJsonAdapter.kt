/*
 * Converts OffPlanContractResponse to and from JSON by hand, field by field. Each value goes
 * through one of five element adapters, fetched from the given Moshi when this adapter is
 * constructed. Reading walks the object once, matches each key against a fixed option list and
 * stores the decoded value in a local, then builds the data class from those locals, so absent
 * keys come out null. Writing emits the same 24 keys in option order. The option indexes in
 * fromJson and the key names in toJson must stay aligned with the data class's properties and its
 * contractId rename.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Needs a Moshi that can supply adapters for Long, String, Date, Double and Int. The lookup
 * happens in the property initializers, so a missing adapter fails at construction rather than at
 * the first parse.
 */
class OffPlanContractResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanContractResponse>() {

    /**
     * Position in this list is the number selectName returns, so fromJson's branch numbers depend
     * on this exact order; for example salePrice is entry 18 and is routed to the Double adapter.
     */
    private val options = JsonReader.Options.of(
        "contractId", "contractNumber", "buyerNameEn", "buyerNameAr",
        "developerNameEn", "developerNameAr", "projectNameEn", "projectNameAr",
        "municipalityNameEn", "municipalityNameAr", "districtNameEn", "districtNameAr",
        "communityNameEn", "communityNameAr", "unitNumber", "buildingNameEn",
        "buildingNameAr", "dateOfSale", "salePrice", "contractStatusEn",
        "contractStatusAr", "plotNumber", "plotAddress", "propertyType"
    )

    /**
     * Uses the boxed Long type so a JSON null decodes to null instead of failing; the last
     * argument only names the field in lookup error messages.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * One shared instance reads and writes all 20 string properties, not just contractNumber.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "contractNumber"
    )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, and that adapter decides the wire format of dateOfSale.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(
        Date::class.java,
        emptySet(),
        "dateOfSale"
    )

    private val nullableDoubleAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "salePrice"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "propertyType"
    )

    /**
     * Throws if the next token is not an object, including a JSON null; wrap with nullSafe to
     * accept null. If a key appears twice, the later value wins because each branch simply
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): OffPlanContractResponse {
        var id: Long? = null
        var contractNumber: String? = null
        var buyerNameEn: String? = null
        var buyerNameAr: String? = null
        var developerNameEn: String? = null
        var developerNameAr: String? = null
        var projectNameEn: String? = null
        var projectNameAr: String? = null
        var municipalityNameEn: String? = null
        var municipalityNameAr: String? = null
        var districtNameEn: String? = null
        var districtNameAr: String? = null
        var communityNameEn: String? = null
        var communityNameAr: String? = null
        var unitNumber: String? = null
        var buildingNameEn: String? = null
        var buildingNameAr: String? = null
        var dateOfSale: Date? = null
        var salePrice: Double? = null
        var contractStatusEn: String? = null
        var contractStatusAr: String? = null
        var plotNumber: String? = null
        var plotAddress: String? = null
        var propertyType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> contractNumber = nullableStringAdapter.fromJson(reader)
                2 -> buyerNameEn = nullableStringAdapter.fromJson(reader)
                3 -> buyerNameAr = nullableStringAdapter.fromJson(reader)
                4 -> developerNameEn = nullableStringAdapter.fromJson(reader)
                5 -> developerNameAr = nullableStringAdapter.fromJson(reader)
                6 -> projectNameEn = nullableStringAdapter.fromJson(reader)
                7 -> projectNameAr = nullableStringAdapter.fromJson(reader)
                8 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                9 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                10 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                11 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                12 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                13 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                14 -> unitNumber = nullableStringAdapter.fromJson(reader)
                15 -> buildingNameEn = nullableStringAdapter.fromJson(reader)
                16 -> buildingNameAr = nullableStringAdapter.fromJson(reader)
                17 -> dateOfSale = nullableDateAdapter.fromJson(reader)
                18 -> salePrice = nullableDoubleAdapter.fromJson(reader)
                19 -> contractStatusEn = nullableStringAdapter.fromJson(reader)
                20 -> contractStatusAr = nullableStringAdapter.fromJson(reader)
                21 -> plotNumber = nullableStringAdapter.fromJson(reader)
                22 -> plotAddress = nullableStringAdapter.fromJson(reader)
                23 -> propertyType = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Any key not in options is dropped: skipName discards the name and skipValue
                    // the whole value, nested objects included, so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must run after the loop to consume the closing brace, leaving the reader positioned
        // after this object for any enclosing parse.
        reader.endObject()

        // No required-field check is made, so an empty object {} yields an instance with every
        // property null.
        return OffPlanContractResponse(
            id = id,
            contractNumber = contractNumber,
            buyerNameEn = buyerNameEn,
            buyerNameAr = buyerNameAr,
            developerNameEn = developerNameEn,
            developerNameAr = developerNameAr,
            projectNameEn = projectNameEn,
            projectNameAr = projectNameAr,
            municipalityNameEn = municipalityNameEn,
            municipalityNameAr = municipalityNameAr,
            districtNameEn = districtNameEn,
            districtNameAr = districtNameAr,
            communityNameEn = communityNameEn,
            communityNameAr = communityNameAr,
            unitNumber = unitNumber,
            buildingNameEn = buildingNameEn,
            buildingNameAr = buildingNameAr,
            dateOfSale = dateOfSale,
            salePrice = salePrice,
            contractStatusEn = contractStatusEn,
            contractStatusAr = contractStatusAr,
            plotNumber = plotNumber,
            plotAddress = plotAddress,
            propertyType = propertyType
        )
    }

    /**
     * Writes every key in the same order as options. Whether null-valued pairs appear in the
     * output depends on the writer's serializeNulls setting, since Moshi's writer drops a pending
     * name followed by a null when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanContractResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON name contractId, not the Kotlin name id, so the output reads back
        // correctly through fromJson.
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        writer.name("buyerNameEn")
        nullableStringAdapter.toJson(writer, value_.buyerNameEn)
        writer.name("buyerNameAr")
        nullableStringAdapter.toJson(writer, value_.buyerNameAr)
        writer.name("developerNameEn")
        nullableStringAdapter.toJson(writer, value_.developerNameEn)
        writer.name("developerNameAr")
        nullableStringAdapter.toJson(writer, value_.developerNameAr)
        writer.name("projectNameEn")
        nullableStringAdapter.toJson(writer, value_.projectNameEn)
        writer.name("projectNameAr")
        nullableStringAdapter.toJson(writer, value_.projectNameAr)
        writer.name("municipalityNameEn")
        nullableStringAdapter.toJson(writer, value_.municipalityNameEn)
        writer.name("municipalityNameAr")
        nullableStringAdapter.toJson(writer, value_.municipalityNameAr)
        writer.name("districtNameEn")
        nullableStringAdapter.toJson(writer, value_.districtNameEn)
        writer.name("districtNameAr")
        nullableStringAdapter.toJson(writer, value_.districtNameAr)
        writer.name("communityNameEn")
        nullableStringAdapter.toJson(writer, value_.communityNameEn)
        writer.name("communityNameAr")
        nullableStringAdapter.toJson(writer, value_.communityNameAr)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("buildingNameEn")
        nullableStringAdapter.toJson(writer, value_.buildingNameEn)
        writer.name("buildingNameAr")
        nullableStringAdapter.toJson(writer, value_.buildingNameAr)
        writer.name("dateOfSale")
        nullableDateAdapter.toJson(writer, value_.dateOfSale)
        writer.name("salePrice")
        nullableDoubleAdapter.toJson(writer, value_.salePrice)
        writer.name("contractStatusEn")
        nullableStringAdapter.toJson(writer, value_.contractStatusEn)
        writer.name("contractStatusAr")
        nullableStringAdapter.toJson(writer, value_.contractStatusAr)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value_.plotNumber)
        writer.name("plotAddress")
        nullableStringAdapter.toJson(writer, value_.plotAddress)
        writer.name("propertyType")
        nullableIntAdapter.toJson(writer, value_.propertyType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 is the exact length of the appended text.
        return buildString(45) { append("GeneratedJsonAdapter(OffPlanContractResponse)") }
    }
}
