/*
 * Converts SearchMortgageReleaseDetails to and from a JSON object with Moshi. fromJson walks the
 * object's keys, turns each key into its position in options, and decodes the value with one of
 * five typed adapters built once in the constructor. It keeps each value in a local variable and
 * builds the result only after the closing brace is read. toJson writes the same 25 keys in the
 * same order, so its output reads back through fromJson. Every property is optional, so an absent
 * key leaves null rather than failing.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class SearchMortgageReleaseDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchMortgageReleaseDetails>() {

    /**
     * The position of each key here is the index selectName returns, and the branches in fromJson
     * depend on that order. A new key must be appended and given a matching branch. Several JSON
     * keys differ from the Kotlin property they fill, for example "mortgageTypeNameE" fills
     * mortgageTypeNameEn and "contractAmount" fills amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mortgageId", "startDate", "endDate", "mortgageTypeId", "mortgageTypeNameE",
        "mortgageTypeNameA", "bankSignatoryId", "bankSignatoryNameE", "bankSignatoryNameA",
        "valuationCompanyLicenseNumber", "valuationCompanyNameE", "valuationCompanyNameA",
        "valuatorProfessionId", "valuatorNameE", "valuatorNameA", "contractNumber",
        "contractAmount", "mortgageTypeEn", "mortgageTypeAr", "mortgageDegree",
        "valuatorOwnerId", "mortgageDocumentID", "mortgageSharesPerPlot", "bankNameEn", "bankNameAr"
    )

    /**
     * Every field of the same type shares one adapter. The third argument is only a name handed to
     * Moshi; options decides which JSON key is read. javaObjectType selects boxed java.lang.Long,
     * so a JSON null can come back as null instead of failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mortgageId")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or this lookup throws while the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mortgageTypeNameEn")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mortgageDegree")

    /**
     * The reader must be positioned at the start of an object. If a key appears twice, the later
     * value overwrites the earlier one. A key missing from the input leaves its variable null, so
     * {"mortgageId": 7} yields an object with mortgageId 7 and every other property null.
     */
    override fun fromJson(reader: JsonReader): SearchMortgageReleaseDetails {
        reader.beginObject()
        var mortgageId: Long? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var mortgageTypeId: Long? = null
        var mortgageTypeNameEn: String? = null
        var mortgageTypeNameAr: String? = null
        var bankSignatoryId: Long? = null
        var bankSignatoryNameEn: String? = null
        var bigSignatoryNameAr: String? = null
        var valuationCompanyLicenseNumber: String? = null
        var valuationCompanyNameEn: String? = null
        var valuationCompanyNameAr: String? = null
        var valuatorProfessionId: Long? = null
        var valuatorNameEn: String? = null
        var valuatorNameAr: String? = null
        var contractNumber: String? = null
        var amount: Double? = null
        var mortgageTypeEn: String? = null
        var mortgageTypeAr: String? = null
        var mortgageDegree: Int? = null
        var valuatorOwnerId: Long? = null
        var mortgageDocumentID: Long? = null
        var mortgageSharesPerPlot: String? = null
        var bankNameEn: String? = null
        var bankNameAr: String? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options without allocating a string. It
            // returns that key's index, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> mortgageId = nullableLongAdapter.fromJson(reader)
                1 -> startDate = nullableDateAdapter.fromJson(reader)
                2 -> endDate = nullableDateAdapter.fromJson(reader)
                3 -> mortgageTypeId = nullableLongAdapter.fromJson(reader)
                4 -> mortgageTypeNameEn = nullableStringAdapter.fromJson(reader)
                5 -> mortgageTypeNameAr = nullableStringAdapter.fromJson(reader)
                6 -> bankSignatoryId = nullableLongAdapter.fromJson(reader)
                7 -> bankSignatoryNameEn = nullableStringAdapter.fromJson(reader)
                8 -> bigSignatoryNameAr = nullableStringAdapter.fromJson(reader)
                9 -> valuationCompanyLicenseNumber = nullableStringAdapter.fromJson(reader)
                10 -> valuationCompanyNameEn = nullableStringAdapter.fromJson(reader)
                11 -> valuationCompanyNameAr = nullableStringAdapter.fromJson(reader)
                12 -> valuatorProfessionId = nullableLongAdapter.fromJson(reader)
                13 -> valuatorNameEn = nullableStringAdapter.fromJson(reader)
                14 -> valuatorNameAr = nullableStringAdapter.fromJson(reader)
                15 -> contractNumber = nullableStringAdapter.fromJson(reader)
                // The "contractAmount" key is index 16 in options and is stored here as amount.
                16 -> amount = nullableDoubleAdapter.fromJson(reader)
                17 -> mortgageTypeEn = nullableStringAdapter.fromJson(reader)
                18 -> mortgageTypeAr = nullableStringAdapter.fromJson(reader)
                19 -> mortgageDegree = nullableIntAdapter.fromJson(reader)
                20 -> valuatorOwnerId = nullableLongAdapter.fromJson(reader)
                21 -> mortgageDocumentID = nullableLongAdapter.fromJson(reader)
                22 -> mortgageSharesPerPlot = nullableStringAdapter.fromJson(reader)
                23 -> bankNameEn = nullableStringAdapter.fromJson(reader)
                24 -> bankNameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // After a -1 result the name has not been consumed, so it is skipped first.
                    // The value is skipped next, so the loop continues at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, leaving the reader after this object for whatever
        // encloses it.
        reader.endObject()
        // The local bigSignatoryNameAr is passed in as bankSignatoryNameAr. Each other local goes
        // to the property of the same name.
        return SearchMortgageReleaseDetails(
            mortgageId = mortgageId,
            startDate = startDate,
            endDate = endDate,
            mortgageTypeId = mortgageTypeId,
            mortgageTypeNameEn = mortgageTypeNameEn,
            mortgageTypeNameAr = mortgageTypeNameAr,
            bankSignatoryId = bankSignatoryId,
            bankSignatoryNameEn = bankSignatoryNameEn,
            bankSignatoryNameAr = bigSignatoryNameAr,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuationCompanyNameEn = valuationCompanyNameEn,
            valuationCompanyNameAr = valuationCompanyNameAr,
            valuatorProfessionId = valuatorProfessionId,
            valuatorNameEn = valuatorNameEn,
            valuatorNameAr = valuatorNameAr,
            contractNumber = contractNumber,
            amount = amount,
            mortgageTypeEn = mortgageTypeEn,
            mortgageTypeAr = mortgageTypeAr,
            mortgageDegree = mortgageDegree,
            valuatorOwnerId = valuatorOwnerId,
            mortgageDocumentID = mortgageDocumentID,
            mortgageSharesPerPlot = mortgageSharesPerPlot,
            bankNameEn = bankNameEn,
            bankNameAr = bankNameAr
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that may hold null must wrap
     * the adapter. Null properties go through the nullable adapters, and whether their keys appear
     * in the output then depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchMortgageReleaseDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mortgageId"); nullableLongAdapter.toJson(writer, value_.mortgageId)
        writer.name("startDate"); nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate"); nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("mortgageTypeId"); nullableLongAdapter.toJson(writer, value_.mortgageTypeId)
        writer.name("mortgageTypeNameE"); nullableStringAdapter.toJson(writer, value_.mortgageTypeNameEn)
        writer.name("mortgageTypeNameA"); nullableStringAdapter.toJson(writer, value_.mortgageTypeNameAr)
        writer.name("bankSignatoryId"); nullableLongAdapter.toJson(writer, value_.bankSignatoryId)
        writer.name("bankSignatoryNameE"); nullableStringAdapter.toJson(writer, value_.bankSignatoryNameEn)
        writer.name("bankSignatoryNameA"); nullableStringAdapter.toJson(writer, value_.bankSignatoryNameAr)
        writer.name("valuationCompanyLicenseNumber"); nullableStringAdapter.toJson(writer, value_.valuationCompanyLicenseNumber)
        writer.name("valuationCompanyNameE"); nullableStringAdapter.toJson(writer, value_.valuationCompanyNameEn)
        writer.name("valuationCompanyNameA"); nullableStringAdapter.toJson(writer, value_.valuationCompanyNameAr)
        writer.name("valuatorProfessionId"); nullableLongAdapter.toJson(writer, value_.valuatorProfessionId)
        writer.name("valuatorNameE"); nullableStringAdapter.toJson(writer, value_.valuatorNameEn)
        writer.name("valuatorNameA"); nullableStringAdapter.toJson(writer, value_.valuatorNameAr)
        writer.name("contractNumber"); nullableStringAdapter.toJson(writer, value_.contractNumber)
        // The amount property is written under "contractAmount", the same key fromJson reads into
        // amount.
        writer.name("contractAmount"); nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("mortgageTypeEn"); nullableStringAdapter.toJson(writer, value_.mortgageTypeEn)
        writer.name("mortgageTypeAr"); nullableStringAdapter.toJson(writer, value_.mortgageTypeAr)
        writer.name("mortgageDegree"); nullableIntAdapter.toJson(writer, value_.mortgageDegree)
        writer.name("valuatorOwnerId"); nullableLongAdapter.toJson(writer, value_.valuatorOwnerId)
        writer.name("mortgageDocumentID"); nullableLongAdapter.toJson(writer, value_.mortgageDocumentID)
        writer.name("mortgageSharesPerPlot"); nullableStringAdapter.toJson(writer, value_.mortgageSharesPerPlot)
        writer.name("bankNameEn"); nullableStringAdapter.toJson(writer, value_.bankNameEn)
        writer.name("bankNameAr"); nullableStringAdapter.toJson(writer, value_.bankNameAr)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchMortgageReleaseDetails)"
    }
}
