/*
 * Reads and writes ContractDetails as a JSON object with Moshi. fromJson walks the object's keys
 * and uses the options table to find each key's index. It decodes each value with the delegate for
 * that field's type, then constructs ContractDetails after the object closes. toJson writes all
 * twelve keys in the same order. Delegates for Date, Int, Double, Long and String come from the
 * Moshi instance at construction, and each is shared by all fields of its type.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ContractDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractDetails>() {
    /**
     * Index order here is the contract with the when branches in fromJson: position 0 is
     * contStartDate and 11 is insuranceAmount. Any change to this list must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contStartDate",
        "contEndDate",
        "paidInAdvanceYears",
        "totalAmount",
        "annualAmount",
        "insuranceBusinessCompanyId",
        "insuranceCompanyNameA",
        "insuranceCompanyNameE",
        "insuranceBusinessEmirateId",
        "insuranceCompanyLicNumber",
        "insuranceCompanyAddress",
        "insuranceAmount"
    )

    /**
     * Used for both contract dates. Moshi has no built-in Date support, so the adapter and its
     * date format come from the Moshi instance given to the constructor.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "contStartDate"
    )

    /**
     * paidInAdvanceYears is the only Int field. A fractional JSON number such as 2.5 cannot be
     * read as an Int, so decoding fails instead of rounding.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "paidInAdvanceYears"
    )

    /**
     * Shared by totalAmount, annualAmount and insuranceAmount; a whole JSON number such as 1200 is
     * read as 1200.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "totalAmount"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "insuranceBusinessCompanyId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "insuranceCompanyNameA"
    )

    /**
     * Fields missing from the input remain null, so an empty object {} produces a ContractDetails
     * with all twelve properties null. A key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ContractDetails {
        var contStartDate: Date? = null
        var contEndDate: Date? = null
        var paidInAdvanceYears: Int? = null
        var totalAmount: Double? = null
        var annualAmount: Double? = null
        var insuranceBusinessCompanyId: Long? = null
        var insuranceCompanyNameA: String? = null
        var insuranceCompanyNameE: String? = null
        var insuranceBusinessEmirateId: Long? = null
        var insuranceCompanyLicNumber: String? = null
        var insuranceCompanyAddress: String? = null
        var insuranceAmount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contStartDate = nullableDateAdapter.fromJson(reader)
                1 -> contEndDate = nullableDateAdapter.fromJson(reader)
                2 -> paidInAdvanceYears = nullableIntAdapter.fromJson(reader)
                3 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> annualAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> insuranceBusinessCompanyId = nullableLongAdapter.fromJson(reader)
                6 -> insuranceCompanyNameA = nullableStringAdapter.fromJson(reader)
                7 -> insuranceCompanyNameE = nullableStringAdapter.fromJson(reader)
                8 -> insuranceBusinessEmirateId = nullableLongAdapter.fromJson(reader)
                9 -> insuranceCompanyLicNumber = nullableStringAdapter.fromJson(reader)
                10 -> insuranceCompanyAddress = nullableStringAdapter.fromJson(reader)
                11 -> insuranceAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContractDetails(
            contStartDate = contStartDate,
            contEndDate = contEndDate,
            paidInAdvanceYears = paidInAdvanceYears,
            totalAmount = totalAmount,
            annualAmount = annualAmount,
            insuranceBusinessCompanyId = insuranceBusinessCompanyId,
            insuranceCompanyNameA = insuranceCompanyNameA,
            insuranceCompanyNameE = insuranceCompanyNameE,
            insuranceBusinessEmirateId = insuranceBusinessEmirateId,
            insuranceCompanyLicNumber = insuranceCompanyLicNumber,
            insuranceCompanyAddress = insuranceCompanyAddress,
            insuranceAmount = insuranceAmount
        )
    }

    /**
     * Null input is refused with an exception; a caller that needs a JSON null must use the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ContractDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow options order. A null property is passed to its delegate as null, and
        // whether the pair appears in the output then depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("contStartDate")
        nullableDateAdapter.toJson(writer, value_.contStartDate)
        writer.name("contEndDate")
        nullableDateAdapter.toJson(writer, value_.contEndDate)
        writer.name("paidInAdvanceYears")
        nullableIntAdapter.toJson(writer, value_.paidInAdvanceYears)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, value_.totalAmount)
        writer.name("annualAmount")
        nullableDoubleAdapter.toJson(writer, value_.annualAmount)
        writer.name("insuranceBusinessCompanyId")
        nullableLongAdapter.toJson(writer, value_.insuranceBusinessCompanyId)
        writer.name("insuranceCompanyNameA")
        nullableStringAdapter.toJson(writer, value_.insuranceCompanyNameA)
        writer.name("insuranceCompanyNameE")
        nullableStringAdapter.toJson(writer, value_.insuranceCompanyNameE)
        writer.name("insuranceBusinessEmirateId")
        nullableLongAdapter.toJson(writer, value_.insuranceBusinessEmirateId)
        writer.name("insuranceCompanyLicNumber")
        nullableStringAdapter.toJson(writer, value_.insuranceCompanyLicNumber)
        writer.name("insuranceCompanyAddress")
        nullableStringAdapter.toJson(writer, value_.insuranceCompanyAddress)
        writer.name("insuranceAmount")
        nullableDoubleAdapter.toJson(writer, value_.insuranceAmount)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(ContractDetails): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContractDetails").append(')')
    }
}
