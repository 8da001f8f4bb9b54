/*
 * Converts between JSON objects and MortgageContractResponse values with Moshi's streaming reader
 * and writer. The constructor asks the given Moshi instance for one adapter per value type, and
 * each adapter is shared by every field of that type. fromJson matches each key against the
 * options table by position, keeps values in locals and builds the response once the object
 * closes. toJson writes the same 24 keys back in the same fixed order. A name's index in options
 * must match its branch number in fromJson.
 */
package ae.mitevel.dari.core.remote.response.contract

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseBankDetails
import ae.mitevel.dari.core.remote.response.mortgage.release.MortgageReleaseDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class MortgageContractResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageContractResponse>() {
    /**
     * Key table for selectName. A key's position here is the number its branch uses in fromJson:
     * "bankAr" is fifth, so selectName returns 4 and the value fills bankAr. Inserting or
     * reordering a name shifts every later index and sends values to the wrong fields unless the
     * when branches are renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contractNumber",
        "amount",
        "bankId",
        "bankEn",
        "bankAr",
        "mortgageTypeID",
        "mortgageTypeEn",
        "mortgageTypeAr",
        "issueDate",
        "expiryDate",
        "createdDate",
        "mortgageDegree",
        "isActive",
        "isMultiProperties",
        "startDate",
        "endDate",
        "valuatorOwnerId",
        "plotMortgageId",
        "mortgageDocumentID",
        "property",
        "mortgageDetails",
        "bankDetails",
        "bankEmployeeNameE",
        "bankEmployeeNameA"
    )

    /**
     * One String adapter serves all seven text fields: contractNumber, bankEn, bankAr, both
     * mortgage type names and both bank employee names. The "contractNumber" label is simply the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contractNumber")
    /**
     * javaObjectType requests boxed java.lang.Double so the adapter can carry null;
     * Double::class.java would be the primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")
    /**
     * Boxed Int adapter shared by bankId, mortgageTypeID, mortgageDegree, valuatorOwnerId,
     * plotMortgageId and mortgageDocumentID.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bankId")
    /**
     * Used for all five date fields. The accepted text format is whatever the Date adapter
     * registered on the passed Moshi instance reads and writes.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "issueDate")
    /**
     * Shared by isActive and isMultiProperties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")
    /**
     * Nested objects are delegated to their own adapters from the same Moshi instance.
     */
    private val nullablePropertyDetailsResponseAdapter: JsonAdapter<PropertyDetailsResponse?> =
        moshi.adapter(PropertyDetailsResponse::class.java, emptySet(), "property")
    private val nullableMortgageReleaseDetailsAdapter: JsonAdapter<MortgageReleaseDetails?> =
        moshi.adapter(MortgageReleaseDetails::class.java, emptySet(), "mortgageDetails")
    private val nullableMortgageReleaseBankDetailsAdapter: JsonAdapter<MortgageReleaseBankDetails?> =
        moshi.adapter(MortgageReleaseBankDetails::class.java, emptySet(), "bankDetails")

    /**
     * Every local starts as null, so an absent key leaves its field null and a key that appears
     * twice keeps the last value read. beginObject requires an object token, so a top-level JSON
     * null fails here instead of producing a result.
     */
    override fun fromJson(reader: JsonReader): MortgageContractResponse {
        reader.beginObject()
        var contractNumber: String? = null
        var amount: Double? = null
        var bankId: Int? = null
        var bankEn: String? = null
        var bankAr: String? = null
        var mortgageTypeID: Int? = null
        var mortgageTypeEn: String? = null
        var mortgageTypeAr: String? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        var createdDate: Date? = null
        var mortgageDegree: Int? = null
        var isActive: Boolean? = null
        var isMultiProperties: Boolean? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var valuatorOwnerId: Int? = null
        var plotMortgageId: Int? = null
        var mortgageDocumentID: Int? = null
        var property: PropertyDetailsResponse? = null
        var mortgageDetails: MortgageReleaseDetails? = null
        var bankDetails: MortgageReleaseBankDetails? = null
        var bankEmployeeNameE: String? = null
        var bankEmployeeNameA: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> contractNumber = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullableDoubleAdapter.fromJson(reader)
                2 -> bankId = nullableIntAdapter.fromJson(reader)
                3 -> bankEn = nullableStringAdapter.fromJson(reader)
                4 -> bankAr = nullableStringAdapter.fromJson(reader)
                5 -> mortgageTypeID = nullableIntAdapter.fromJson(reader)
                6 -> mortgageTypeEn = nullableStringAdapter.fromJson(reader)
                7 -> mortgageTypeAr = nullableStringAdapter.fromJson(reader)
                8 -> issueDate = nullableDateAdapter.fromJson(reader)
                9 -> expiryDate = nullableDateAdapter.fromJson(reader)
                10 -> createdDate = nullableDateAdapter.fromJson(reader)
                11 -> mortgageDegree = nullableIntAdapter.fromJson(reader)
                12 -> isActive = nullableBooleanAdapter.fromJson(reader)
                13 -> isMultiProperties = nullableBooleanAdapter.fromJson(reader)
                14 -> startDate = nullableDateAdapter.fromJson(reader)
                15 -> endDate = nullableDateAdapter.fromJson(reader)
                16 -> valuatorOwnerId = nullableIntAdapter.fromJson(reader)
                17 -> plotMortgageId = nullableIntAdapter.fromJson(reader)
                18 -> mortgageDocumentID = nullableIntAdapter.fromJson(reader)
                19 -> property = nullablePropertyDetailsResponseAdapter.fromJson(reader)
                20 -> mortgageDetails = nullableMortgageReleaseDetailsAdapter.fromJson(reader)
                21 -> bankDetails = nullableMortgageReleaseBankDetailsAdapter.fromJson(reader)
                22 -> bankEmployeeNameE = nullableStringAdapter.fromJson(reader)
                23 -> bankEmployeeNameA = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is still pending. skipName drops it, and skipValue drops
                    // its whole value, nested objects and arrays included. Without both calls the
                    // loop would keep stopping on that same key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader continues after this object.
        reader.endObject()
        // Named arguments keep the mapping independent of the constructor's parameter order.
        return MortgageContractResponse(
            contractNumber = contractNumber,
            amount = amount,
            bankId = bankId,
            bankEn = bankEn,
            bankAr = bankAr,
            mortgageTypeID = mortgageTypeID,
            mortgageTypeEn = mortgageTypeEn,
            mortgageTypeAr = mortgageTypeAr,
            issueDate = issueDate,
            expiryDate = expiryDate,
            createdDate = createdDate,
            mortgageDegree = mortgageDegree,
            isActive = isActive,
            isMultiProperties = isMultiProperties,
            startDate = startDate,
            endDate = endDate,
            valuatorOwnerId = valuatorOwnerId,
            plotMortgageId = plotMortgageId,
            mortgageDocumentID = mortgageDocumentID,
            property = property,
            mortgageDetails = mortgageDetails,
            bankDetails = bankDetails,
            bankEmployeeNameE = bankEmployeeNameE,
            bankEmployeeNameA = bankEmployeeNameA,
        )
    }

    /**
     * Writes all 24 keys in the order of options. A null property is written as a JSON null, which
     * Moshi's writer drops together with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: MortgageContractResponse?) {
        // Callers that need nullable output wrap this adapter with nullSafe(), which handles null
        // before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("bankId")
        nullableIntAdapter.toJson(writer, value.bankId)
        writer.name("bankEn")
        nullableStringAdapter.toJson(writer, value.bankEn)
        writer.name("bankAr")
        nullableStringAdapter.toJson(writer, value.bankAr)
        writer.name("mortgageTypeID")
        nullableIntAdapter.toJson(writer, value.mortgageTypeID)
        writer.name("mortgageTypeEn")
        nullableStringAdapter.toJson(writer, value.mortgageTypeEn)
        writer.name("mortgageTypeAr")
        nullableStringAdapter.toJson(writer, value.mortgageTypeAr)
        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value.issueDate)
        writer.name("expiryDate")
        nullableDateAdapter.toJson(writer, value.expiryDate)
        writer.name("createdDate")
        nullableDateAdapter.toJson(writer, value.createdDate)
        writer.name("mortgageDegree")
        nullableIntAdapter.toJson(writer, value.mortgageDegree)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("isMultiProperties")
        nullableBooleanAdapter.toJson(writer, value.isMultiProperties)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("valuatorOwnerId")
        nullableIntAdapter.toJson(writer, value.valuatorOwnerId)
        writer.name("plotMortgageId")
        nullableIntAdapter.toJson(writer, value.plotMortgageId)
        writer.name("mortgageDocumentID")
        nullableIntAdapter.toJson(writer, value.mortgageDocumentID)
        writer.name("property")
        nullablePropertyDetailsResponseAdapter.toJson(writer, value.property)
        writer.name("mortgageDetails")
        nullableMortgageReleaseDetailsAdapter.toJson(writer, value.mortgageDetails)
        writer.name("bankDetails")
        nullableMortgageReleaseBankDetailsAdapter.toJson(writer, value.bankDetails)
        writer.name("bankEmployeeNameE")
        nullableStringAdapter.toJson(writer, value.bankEmployeeNameE)
        writer.name("bankEmployeeNameA")
        nullableStringAdapter.toJson(writer, value.bankEmployeeNameA)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("MortgageContractResponse").append(')')
    }
}
