/*
 * Converts MortgageReleaseDetails to and from JSON with Moshi's streaming reader and writer. The
 * constructor obtains one delegate adapter per property type, and both directions route every
 * field through these shared delegates. fromJson matches each key against options by index and
 * holds the values in locals until the object closes. toJson writes the same key strings that
 * options reads, so its output parses back into the same fields.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

/**
 * Every delegate is requested here, so constructing this adapter throws at once if moshi cannot
 * supply an adapter for Date or BankSignatory.
 */
class MortgageReleaseDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageReleaseDetails>() {
    /**
     * Order matters: selectName returns a position in this list, and fromJson's branches expect 0
     * for "mortgageId" through 20 for "mortgageSharesPerPlot", so inserting a key shifts every
     * later branch. These are the JSON names, and six differ from their property, e.g. index 4
     * "mortgageTypeNameE" fills mortgageTypeNameEn.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "mortgageId",
        "startDate",
        "endDate",
        "mortgageTypeId",
        "mortgageTypeNameE",
        "mortgageTypeNameA",
        "bankSignatory",
        "valuationCompanyLicenseNumber",
        "valuationCompanyNameE",
        "valuationCompanyNameA",
        "valuatorProfessionId",
        "valuatorNameE",
        "valuatorNameA",
        "contractNumber",
        "amount",
        "mortgageTypeEn",
        "mortgageTypeAr",
        "mortgageDegree",
        "valuatorOwnerId",
        "mortgageDocumentID",
        "mortgageSharesPerPlot"
    )

    /**
     * The last argument only labels the lookup; this one instance reads and writes all five Long
     * properties.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mortgageId")

    /**
     * Serves both startDate and endDate; the date format is whatever the supplied Date adapter
     * uses.
     */
    val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    /**
     * One instance serves all eleven String properties.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mortgageTypeNameEn")

    val nullableBankSignatoryAdapter: JsonAdapter<BankSignatory?> =
        moshi.adapter(BankSignatory::class.java, emptySet(), "bankSignatory")

    /**
     * javaObjectType requests the boxed java.lang.Double, matching the nullable property rather
     * than primitive double.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mortgageDegree")

    override fun toString(): String = "GeneratedJsonAdapter(MortgageReleaseDetails)"

    /**
     * Returns an instance even for {}, because no key is required. A repeated key overwrites the
     * earlier value. The reader must sit at an object, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): MortgageReleaseDetails {
        // Locals reach the constructor only after endObject, so no half-read object is built.
        var mortgageId: Long? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var mortgageTypeId: Long? = null
        var mortgageTypeNameEn: String? = null
        var mortgageTypeNameAr: String? = null
        var bankSignatory: BankSignatory? = null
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

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mortgageId = nullableLongAdapter.fromJson(reader)
                1 -> startDate = nullableDateAdapter.fromJson(reader)
                2 -> endDate = nullableDateAdapter.fromJson(reader)
                3 -> mortgageTypeId = nullableLongAdapter.fromJson(reader)
                4 -> mortgageTypeNameEn = nullableStringAdapter.fromJson(reader)
                5 -> mortgageTypeNameAr = nullableStringAdapter.fromJson(reader)
                6 -> bankSignatory = nullableBankSignatoryAdapter.fromJson(reader)
                7 -> valuationCompanyLicenseNumber = nullableStringAdapter.fromJson(reader)
                8 -> valuationCompanyNameEn = nullableStringAdapter.fromJson(reader)
                9 -> valuationCompanyNameAr = nullableStringAdapter.fromJson(reader)
                10 -> valuatorProfessionId = nullableLongAdapter.fromJson(reader)
                11 -> valuatorNameEn = nullableStringAdapter.fromJson(reader)
                12 -> valuatorNameAr = nullableStringAdapter.fromJson(reader)
                13 -> contractNumber = nullableStringAdapter.fromJson(reader)
                14 -> amount = nullableDoubleAdapter.fromJson(reader)
                15 -> mortgageTypeEn = nullableStringAdapter.fromJson(reader)
                16 -> mortgageTypeAr = nullableStringAdapter.fromJson(reader)
                17 -> mortgageDegree = nullableIntAdapter.fromJson(reader)
                18 -> valuatorOwnerId = nullableLongAdapter.fromJson(reader)
                19 -> mortgageDocumentID = nullableLongAdapter.fromJson(reader)
                20 -> mortgageSharesPerPlot = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both skips
                    // must run, in this order, to pass the name and its whole value; without them
                    // the loop would keep meeting the same name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Named arguments tie each local to its property, so constructor order need not match
        // options order.
        return MortgageReleaseDetails(
            mortgageId = mortgageId,
            startDate = startDate,
            endDate = endDate,
            mortgageTypeId = mortgageTypeId,
            mortgageTypeNameEn = mortgageTypeNameEn,
            mortgageTypeNameAr = mortgageTypeNameAr,
            bankSignatory = bankSignatory,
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
        )
    }

    /**
     * A null value throws; callers that may hold null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MortgageReleaseDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 21 names are written, in options order. A null property is passed to its delegate as
        // null, and with serializeNulls off Moshi's writer then drops that name too.
        writer.beginObject()

        writer.name("mortgageId")
        nullableLongAdapter.toJson(writer, value.mortgageId)

        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)

        writer.name("mortgageTypeId")
        nullableLongAdapter.toJson(writer, value.mortgageTypeId)

        // Same string options reads at index 4, which keeps the round trip matched; the other five
        // E/A keys below do the same.
        writer.name("mortgageTypeNameE")
        nullableStringAdapter.toJson(writer, value.mortgageTypeNameEn)

        writer.name("mortgageTypeNameA")
        nullableStringAdapter.toJson(writer, value.mortgageTypeNameAr)

        writer.name("bankSignatory")
        nullableBankSignatoryAdapter.toJson(writer, value.bankSignatory)

        writer.name("valuationCompanyLicenseNumber")
        nullableStringAdapter.toJson(writer, value.valuationCompanyLicenseNumber)

        writer.name("valuationCompanyNameE")
        nullableStringAdapter.toJson(writer, value.valuationCompanyNameEn)

        writer.name("valuationCompanyNameA")
        nullableStringAdapter.toJson(writer, value.valuationCompanyNameAr)

        writer.name("valuatorProfessionId")
        nullableLongAdapter.toJson(writer, value.valuatorProfessionId)

        writer.name("valuatorNameE")
        nullableStringAdapter.toJson(writer, value.valuatorNameEn)

        writer.name("valuatorNameA")
        nullableStringAdapter.toJson(writer, value.valuatorNameAr)

        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)

        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)

        writer.name("mortgageTypeEn")
        nullableStringAdapter.toJson(writer, value.mortgageTypeEn)

        writer.name("mortgageTypeAr")
        nullableStringAdapter.toJson(writer, value.mortgageTypeAr)

        writer.name("mortgageDegree")
        nullableIntAdapter.toJson(writer, value.mortgageDegree)

        writer.name("valuatorOwnerId")
        nullableLongAdapter.toJson(writer, value.valuatorOwnerId)

        writer.name("mortgageDocumentID")
        nullableLongAdapter.toJson(writer, value.mortgageDocumentID)

        writer.name("mortgageSharesPerPlot")
        nullableStringAdapter.toJson(writer, value.mortgageSharesPerPlot)

        writer.endObject()
    }
}
