/*
 * Converts MusatahaRegistrationContractDetailsResponse to and from a JSON object, one field at a
 * time. fromJson walks the object's keys once and matches each against the options table by
 * position. It hands each value to one of the child adapters that were resolved from the Moshi
 * instance at construction. Unknown keys are skipped, and any field not seen stays null. toJson
 * writes the same twenty keys in the same order through those same child adapters. The options
 * order and the when branches must stay aligned, because selectName returns a position in the
 * table, not a name.
 */
package ae.mitevel.dari.core.remote.response.contract

import ae.mitevel.dari.core.remote.response.PropertyDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class MusatahaRegistrationContractDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MusatahaRegistrationContractDetailsResponse>() {
    /**
     * The index of each entry here is what the when branch in fromJson switches on, so inserting
     * or reordering a key shifts every later case. Matching is exact, so a key sent as
     * parentContractId instead of parentContractID is treated as unknown and skipped.
     */
    private val options = JsonReader.Options.of(
        "contractNumber",
        "contractTypeEn",
        "contractTypeAr",
        "elmsDocumentId",
        "contractDate",
        "annualRentAmount",
        "contractAmount",
        "parentContractID",
        "paidUntil",
        "contractStartDate",
        "contractEndDate",
        "terminateDate",
        "statusEn",
        "statusAr",
        "allocationTypeEn",
        "allocationTypeAr",
        "property",
        "parties",
        "permissions",
        "mortgages"
    )
    /**
     * One adapter per value type is shared by every field of that type; the last argument is only
     * a label for the lookup and does not restrict which fields use it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "contractNumber")
    /**
     * Asking for the boxed Long lets a JSON null come back as null instead of needing a primitive
     * value.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "elmsDocumentId")
    /**
     * The Date adapter comes from whatever the Moshi instance was built with, and because it is
     * resolved here, a missing one fails when this adapter is created rather than during parsing.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "contractDate")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "annualRentAmount")
    private val nullablePropertyDataResponseAdapter =
        moshi.adapter<PropertyDataResponse?>(PropertyDataResponse::class.java, emptySet(), "property")
    /**
     * The element type is spelled out with newParameterizedType because List::class.java alone
     * loses PartyDetails to erasure, and Moshi would not know how to read each element.
     */
    private val nullableListOfPartyDetailsAdapter =
        moshi.adapter<List<PartyDetails>?>(
            Types.newParameterizedType(List::class.java, PartyDetails::class.java),
            emptySet(),
            "parties"
        )
    private val nullableListOfPermissionAdapter =
        moshi.adapter<List<Permission>?>(
            Types.newParameterizedType(List::class.java, Permission::class.java),
            emptySet(),
            "permissions"
        )
    private val nullableListOfMortgageContractResponseAdapter =
        moshi.adapter<List<MortgageContractResponse>?>(
            Types.newParameterizedType(List::class.java, MortgageContractResponse::class.java),
            emptySet(),
            "mortgages"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MusatahaRegistrationContractDetailsResponse)"

    /**
     * Example: {"contractNumber":"C1","extra":5,"contractAmount":null} sets contractNumber to C1
     * via case 0, skips extra via case -1, sets contractAmount to null via case 6 and leaves every
     * other field null. An empty object yields all twenty fields null, and a repeated key keeps
     * the last value read.
     */
    override fun fromJson(reader: JsonReader): MusatahaRegistrationContractDetailsResponse {
        // beginObject fails if the current token is not an object, so an array or string here
        // raises an error instead of returning an empty response.
        reader.beginObject()
        var contractNumber: String? = null
        var contractTypeEn: String? = null
        var contractTypeAr: String? = null
        var elmsDocumentId: Long? = null
        var contractDate: Date? = null
        var annualRentAmount: Double? = null
        var contractAmount: Double? = null
        var parentContractID: String? = null
        var paidUntil: Date? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var terminateDate: Date? = null
        var statusEn: String? = null
        var statusAr: String? = null
        var allocationTypeEn: String? = null
        var allocationTypeAr: String? = null
        var property: PropertyDataResponse? = null
        var parties: List<PartyDetails>? = null
        var permissions: List<Permission>? = null
        var mortgages: List<MortgageContractResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractNumber = nullableStringAdapter.fromJson(reader)
                1 -> contractTypeEn = nullableStringAdapter.fromJson(reader)
                2 -> contractTypeAr = nullableStringAdapter.fromJson(reader)
                3 -> elmsDocumentId = nullableLongAdapter.fromJson(reader)
                4 -> contractDate = nullableDateAdapter.fromJson(reader)
                5 -> annualRentAmount = nullableDoubleAdapter.fromJson(reader)
                6 -> contractAmount = nullableDoubleAdapter.fromJson(reader)
                7 -> parentContractID = nullableStringAdapter.fromJson(reader)
                8 -> paidUntil = nullableDateAdapter.fromJson(reader)
                9 -> contractStartDate = nullableDateAdapter.fromJson(reader)
                10 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                11 -> terminateDate = nullableDateAdapter.fromJson(reader)
                12 -> statusEn = nullableStringAdapter.fromJson(reader)
                13 -> statusAr = nullableStringAdapter.fromJson(reader)
                14 -> allocationTypeEn = nullableStringAdapter.fromJson(reader)
                15 -> allocationTypeAr = nullableStringAdapter.fromJson(reader)
                16 -> property = nullablePropertyDataResponseAdapter.fromJson(reader)
                17 -> parties = nullableListOfPartyDetailsAdapter.fromJson(reader)
                18 -> permissions = nullableListOfPermissionAdapter.fromJson(reader)
                19 -> mortgages = nullableListOfMortgageContractResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unmatched key, and skipValue now drops its
                    // value whole, nested objects and arrays included; without either call the
                    // reader would be misaligned for the next key.
                    reader.skipValue()
                }
            }
        }
        // The reader must be moved past this object so that a parent adapter, such as a list
        // adapter, can continue with the next element.
        reader.endObject()
        return MusatahaRegistrationContractDetailsResponse(
            contractNumber = contractNumber,
            contractTypeEn = contractTypeEn,
            contractTypeAr = contractTypeAr,
            elmsDocumentId = elmsDocumentId,
            contractDate = contractDate,
            annualRentAmount = annualRentAmount,
            contractAmount = contractAmount,
            parentContractID = parentContractID,
            paidUntil = paidUntil,
            contractStartDate = contractStartDate,
            contractEndDate = contractEndDate,
            terminateDate = terminateDate,
            statusEn = statusEn,
            statusAr = statusAr,
            allocationTypeEn = allocationTypeEn,
            allocationTypeAr = allocationTypeAr,
            property = property,
            parties = parties,
            permissions = permissions,
            mortgages = mortgages
        )
    }

    /**
     * Every key is written, but with Moshi's default serializeNulls setting the writer drops a
     * name whose value is null, so null fields usually vanish from the output.
     */
    override fun toJson(writer: JsonWriter, value: MusatahaRegistrationContractDetailsResponse?) {
        // A null top-level value is refused rather than written as JSON null, so callers that need
        // that must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("contractTypeEn")
        nullableStringAdapter.toJson(writer, value.contractTypeEn)
        writer.name("contractTypeAr")
        nullableStringAdapter.toJson(writer, value.contractTypeAr)
        writer.name("elmsDocumentId")
        nullableLongAdapter.toJson(writer, value.elmsDocumentId)
        writer.name("contractDate")
        nullableDateAdapter.toJson(writer, value.contractDate)
        writer.name("annualRentAmount")
        nullableDoubleAdapter.toJson(writer, value.annualRentAmount)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, value.contractAmount)
        writer.name("parentContractID")
        nullableStringAdapter.toJson(writer, value.parentContractID)
        writer.name("paidUntil")
        nullableDateAdapter.toJson(writer, value.paidUntil)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, value.contractStartDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value.contractEndDate)
        writer.name("terminateDate")
        nullableDateAdapter.toJson(writer, value.terminateDate)
        writer.name("statusEn")
        nullableStringAdapter.toJson(writer, value.statusEn)
        writer.name("statusAr")
        nullableStringAdapter.toJson(writer, value.statusAr)
        writer.name("allocationTypeEn")
        nullableStringAdapter.toJson(writer, value.allocationTypeEn)
        writer.name("allocationTypeAr")
        nullableStringAdapter.toJson(writer, value.allocationTypeAr)
        // Nested objects and lists go to their own adapters, which write their own brackets inside
        // this object.
        writer.name("property")
        nullablePropertyDataResponseAdapter.toJson(writer, value.property)
        writer.name("parties")
        nullableListOfPartyDetailsAdapter.toJson(writer, value.parties)
        writer.name("permissions")
        nullableListOfPermissionAdapter.toJson(writer, value.permissions)
        writer.name("mortgages")
        nullableListOfMortgageContractResponseAdapter.toJson(writer, value.mortgages)
        writer.endObject()
    }
}
