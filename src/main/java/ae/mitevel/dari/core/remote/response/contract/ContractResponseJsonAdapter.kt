/*
 * Converts between JSON objects and ContractResponse, in both directions, with one hand-written
 * JSON adapter built from a Moshi instance. The options table fixes the key order, and fromJson's
 * when branches use the same indexes, so the two must stay aligned. Five per-type adapters are
 * taken from Moshi once at construction. They read each value in fromJson and write it in toJson,
 * so both directions share one set of value converters. fromJson collects values into local
 * variables as keys arrive in any order, then builds the object once the closing brace is read.
 * toJson writes all 29 keys in the fixed table order.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Needs a Moshi that can supply adapters for Long, String, Double, Boolean and Date; the lookups
 * run in the property initializers, so construction fails if any is missing.
 */
class ContractResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractResponse>() {

    /**
     * selectName returns a key's position in this list, so "contractId" is 0 and
     * "pmaClassification" is 28. Adding, removing or reordering a key means renumbering the
     * matching when branches in fromJson.
     */
    val options = JsonReader.Options.of(
        "contractId", "contractNumber", "applicationId", "amount", "lessorNameEn",
        "lessorNameAr", "tenantNameEn", "tenantNameAr", "contractTypeEn", "contractTypeAr",
        "startDate", "endDate", "municipalityNameEn", "municipalityNameAr", "districtNameEn",
        "districtNameAr", "communityNameEn", "communityNameAr", "contractStatus", "unitRegNumber",
        "buildingRegNumber", "unitNumber", "propertyId", "hasMultiUnit", "firstPartyNameEn",
        "firstPartyNameAr", "secondPartyNameEn", "secondPartyNameAr", "pmaClassification"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter rather than primitive long, which
     * matches the Kotlin Long? type. The last argument is only the property name Moshi uses in
     * error messages, and this one adapter also serves applicationId and propertyId.
     */
    val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "contractNumber")
    val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "amount")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the given Moshi must have one
     * registered or this lookup throws. Both startDate and endDate are read and written with it,
     * so its text format decides the wire format.
     */
    val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "startDate")
    val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isMultipleUnits")

    /**
     * Starts every property at null, so any key the JSON omits stays null in the result. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContractResponse? {
        var id: Long? = null
        var contractNumber: String? = null
        var applicationId: Long? = null
        var amount: Double? = null
        var lessorNameEn: String? = null
        var lessorNameAr: String? = null
        var tenantNameEn: String? = null
        var tenantNameAr: String? = null
        var contractTypeEn: String? = null
        var contractTypeAr: String? = null
        var startDate: Date? = null // Explicitly nullable
        var endDate: Date? = null   // Explicitly nullable
        var municipalityNameEn: String? = null
        var municipalityNameAr: String? = null
        var districtNameEn: String? = null
        var districtNameAr: String? = null
        var communityNameEn: String? = null
        var communityNameAr: String? = null
        var contractStatus: String? = null
        var unitRegNumber: String? = null
        var buildingRegNumber: String? = null
        var unitNumber: String? = null
        var propertyId: Long? = null
        var isMultipleUnits: Boolean? = null
        var firstPartyNameEn: String? = null
        var firstPartyNameAr: String? = null
        var secondPartyNameEn: String? = null
        var secondPartyNameAr: String? = null
        var pmaClassification: String? = null

        // Requires the next token to be an object; a top-level JSON null or array makes this
        // throw, because this adapter is not wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against the options table without building a String for it. For
            // example, the key "amount" returns 3 and its value is read as a Double.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> contractNumber = nullableStringAdapter.fromJson(reader)
                2 -> applicationId = nullableLongAdapter.fromJson(reader)
                3 -> amount = nullableDoubleAdapter.fromJson(reader)
                4 -> lessorNameEn = nullableStringAdapter.fromJson(reader)
                5 -> lessorNameAr = nullableStringAdapter.fromJson(reader)
                6 -> tenantNameEn = nullableStringAdapter.fromJson(reader)
                7 -> tenantNameAr = nullableStringAdapter.fromJson(reader)
                8 -> contractTypeEn = nullableStringAdapter.fromJson(reader)
                9 -> contractTypeAr = nullableStringAdapter.fromJson(reader)
                10 -> startDate = nullableDateAdapter.fromJson(reader)
                11 -> endDate = nullableDateAdapter.fromJson(reader)
                12 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                13 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                14 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                15 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                16 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                17 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                18 -> contractStatus = nullableStringAdapter.fromJson(reader)
                19 -> unitRegNumber = nullableStringAdapter.fromJson(reader)
                20 -> buildingRegNumber = nullableStringAdapter.fromJson(reader)
                21 -> unitNumber = nullableStringAdapter.fromJson(reader)
                22 -> propertyId = nullableLongAdapter.fromJson(reader)
                // The wire key "hasMultiUnit", at index 23, fills isMultipleUnits.
                23 -> isMultipleUnits = nullableBooleanAdapter.fromJson(reader)
                24 -> firstPartyNameEn = nullableStringAdapter.fromJson(reader)
                25 -> firstPartyNameAr = nullableStringAdapter.fromJson(reader)
                26 -> secondPartyNameEn = nullableStringAdapter.fromJson(reader)
                27 -> secondPartyNameAr = nullableStringAdapter.fromJson(reader)
                28 -> pmaClassification = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a reader in an enclosing array or object can continue
        // after this contract.
        reader.endObject()

        // Returns a non-null object even for an empty JSON object {}, with all 29 properties null.
        return ContractResponse(
            id = id,
            contractNumber = contractNumber,
            applicationId = applicationId,
            amount = amount,
            lessorNameEn = lessorNameEn,
            lessorNameAr = lessorNameAr,
            tenantNameEn = tenantNameEn,
            tenantNameAr = tenantNameAr,
            contractTypeEn = contractTypeEn,
            contractTypeAr = contractTypeAr,
            startDate = startDate,
            endDate = endDate,
            municipalityNameEn = municipalityNameEn,
            municipalityNameAr = municipalityNameAr,
            districtNameEn = districtNameEn,
            districtNameAr = districtNameAr,
            communityNameEn = communityNameEn,
            communityNameAr = communityNameAr,
            contractStatus = contractStatus,
            unitRegNumber = unitRegNumber,
            buildingRegNumber = buildingRegNumber,
            unitNumber = unitNumber,
            propertyId = propertyId,
            isMultipleUnits = isMultipleUnits,
            firstPartyNameEn = firstPartyNameEn,
            firstPartyNameAr = firstPartyNameAr,
            secondPartyNameEn = secondPartyNameEn,
            secondPartyNameAr = secondPartyNameAr,
            pmaClassification = pmaClassification,
        )
    }

    /**
     * Emits keys in the same order as the options table, using the same adapters as fromJson, so
     * output from this method reads back into equal properties.
     */
    override fun toJson(writer: JsonWriter, value_: ContractResponse?) {
        if (value_ == null) {
            // A null value is rejected here, not written as JSON null. A caller with possibly-null
            // values needs the adapter's nullSafe() form.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null. With the writer's serializeNulls off,
        // Moshi drops the pending name together with the null value. With it on, the key is
        // written with an explicit null.
        writer.beginObject()
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("lessorNameEn")
        nullableStringAdapter.toJson(writer, value_.lessorNameEn)
        writer.name("lessorNameAr")
        nullableStringAdapter.toJson(writer, value_.lessorNameAr)
        writer.name("tenantNameEn")
        nullableStringAdapter.toJson(writer, value_.tenantNameEn)
        writer.name("tenantNameAr")
        nullableStringAdapter.toJson(writer, value_.tenantNameAr)
        writer.name("contractTypeEn")
        nullableStringAdapter.toJson(writer, value_.contractTypeEn)
        writer.name("contractTypeAr")
        nullableStringAdapter.toJson(writer, value_.contractTypeAr)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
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
        writer.name("contractStatus")
        nullableStringAdapter.toJson(writer, value_.contractStatus)
        writer.name("unitRegNumber")
        nullableStringAdapter.toJson(writer, value_.unitRegNumber)
        writer.name("buildingRegNumber")
        nullableStringAdapter.toJson(writer, value_.buildingRegNumber)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value_.propertyId)
        // Writes the Kotlin property isMultipleUnits back under the wire key "hasMultiUnit", so a
        // round trip keeps the server's key name.
        writer.name("hasMultiUnit")
        nullableBooleanAdapter.toJson(writer, value_.isMultipleUnits)
        writer.name("firstPartyNameEn")
        nullableStringAdapter.toJson(writer, value_.firstPartyNameEn)
        writer.name("firstPartyNameAr")
        nullableStringAdapter.toJson(writer, value_.firstPartyNameAr)
        writer.name("secondPartyNameEn")
        nullableStringAdapter.toJson(writer, value_.secondPartyNameEn)
        writer.name("secondPartyNameAr")
        nullableStringAdapter.toJson(writer, value_.secondPartyNameAr)
        writer.name("pmaClassification")
        nullableStringAdapter.toJson(writer, value_.pmaClassification)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label in Moshi's debug output and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ContractResponse)"
}
