/*
 * Converts ContractDetails to and from JSON with Moshi, handing each field to a nullable adapter
 * for its value type. fromJson walks the object's names and matches each against the options table
 * by index. It fills one local variable per field and builds the data class once the object
 * closes. toJson writes the fourteen names in a fixed order. The options table and the index
 * branches in fromJson share one ordering, so the two must change together.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Every delegate adapter is resolved from moshi once, when this class is built, so the Moshi
 * instance must already be able to supply a Date adapter; a failure there surfaces at
 * construction, not while parsing.
 */
class ContractDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractDetails>() {

    /**
     * A name's position in this list is the index selectName returns. For example "totalAmount" is
     * 5 and lands in the branch that sets totalAmount, so inserting a name shifts every later
     * branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of("annualAmount", "contEndDate",
        "contStartDate", "contractPeriodYears", "paidInAdvanceYears", "totalAmount",
        "insuranceBusinessCompanyId", "insuranceCompanyNameE", "insuranceCompanyNameA",
        "insuranceBusinessEmirateId", "insuranceCompanyLicNumber", "insuranceCompanyAddress",
        "insuranceAmount", "insuranceBusinessEmirateName")

    /**
     * One adapter per value type serves every field of that type, and the field name passed here
     * is only a label. That is why the Double adapter names annualAmount yet also reads
     * totalAmount and insuranceAmount.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "annualAmount")

    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "contEndDate")

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "contractPeriodYears")

    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "insuranceBusinessCompanyId")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "insuranceCompanyNameE")

    override fun toString(): String = "GeneratedJsonAdapter(ContractDetails)"

    override fun fromJson(reader: JsonReader): ContractDetails {
        // Each local starts null, so a key missing from the JSON leaves its property null rather
        // than failing the parse.
        var annualAmount: Double? = null
        var contEndDate: Date? = null
        var contStartDate: Date? = null
        var contractPeriodYears: Int? = null
        var paidInAdvanceYears: Int? = null
        var totalAmount: Double? = null
        var insuranceBusinessCompanyId: Long? = null
        var insuranceCompanyNameE: String? = null
        var insuranceCompanyNameA: String? = null
        var insuranceBusinessEmirateId: Long? = null
        var insuranceCompanyLicNumber: String? = null
        var insuranceCompanyAddress: String? = null
        var insuranceAmount: Double? = null
        var insuranceBusinessEmirateName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> {
                    annualAmount = nullableDoubleAdapter.fromJson(reader)
                }

                1 -> {
                    contEndDate = nullableDateAdapter.fromJson(reader)
                }

                2 -> {
                    contStartDate = nullableDateAdapter.fromJson(reader)
                }

                3 -> {
                    contractPeriodYears = nullableIntAdapter.fromJson(reader)
                }

                4 -> {
                    paidInAdvanceYears = nullableIntAdapter.fromJson(reader)
                }

                5 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                }

                6 -> {
                    insuranceBusinessCompanyId = nullableLongAdapter.fromJson(reader)
                }

                7 -> {
                    insuranceCompanyNameE = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    insuranceCompanyNameA = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    insuranceBusinessEmirateId = nullableLongAdapter.fromJson(reader)
                }

                10 -> {
                    insuranceCompanyLicNumber = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    insuranceCompanyAddress = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    insuranceAmount = nullableDoubleAdapter.fromJson(reader)
                }

                13 -> {
                    insuranceBusinessEmirateName = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The instance is built only after endObject returns, so a truncated or malformed object
        // throws instead of yielding partly filled details.
        return ContractDetails(
            annualAmount = annualAmount,
            contEndDate = contEndDate,
            contStartDate = contStartDate,
            contractPeriodYears = contractPeriodYears,
            paidInAdvanceYears = paidInAdvanceYears,
            totalAmount = totalAmount,
            insuranceBusinessCompanyId = insuranceBusinessCompanyId,
            insuranceCompanyNameE = insuranceCompanyNameE,
            insuranceCompanyNameA = insuranceCompanyNameA,
            insuranceBusinessEmirateId = insuranceBusinessEmirateId,
            insuranceCompanyLicNumber = insuranceCompanyLicNumber,
            insuranceCompanyAddress = insuranceCompanyAddress,
            insuranceAmount = insuranceAmount,
            insuranceBusinessEmirateName = insuranceBusinessEmirateName
        )
    }

    /**
     * Keys are written in the same order as options, though fromJson does not rely on order when
     * reading them back.
     */
    override fun toJson(writer: JsonWriter, value_: ContractDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written even when a value is null; a Moshi writer with
        // serializeNulls off then drops that pair, so the output can hold fewer keys.
        writer.beginObject()
        with(writer) {
            name("annualAmount")
            nullableDoubleAdapter.toJson(writer, value_.annualAmount)
            name("contEndDate")
            nullableDateAdapter.toJson(writer, value_.contEndDate)
            name("contStartDate")
            nullableDateAdapter.toJson(writer, value_.contStartDate)
            name("contractPeriodYears")
            nullableIntAdapter.toJson(writer, value_.contractPeriodYears)
            name("paidInAdvanceYears")
            nullableIntAdapter.toJson(writer, value_.paidInAdvanceYears)
            name("totalAmount")
            nullableDoubleAdapter.toJson(writer, value_.totalAmount)
            name("insuranceBusinessCompanyId")
            nullableLongAdapter.toJson(writer, value_.insuranceBusinessCompanyId)
            name("insuranceCompanyNameE")
            nullableStringAdapter.toJson(writer, value_.insuranceCompanyNameE)
            name("insuranceCompanyNameA")
            nullableStringAdapter.toJson(writer, value_.insuranceCompanyNameA)
            name("insuranceBusinessEmirateId")
            nullableLongAdapter.toJson(writer, value_.insuranceBusinessEmirateId)
            name("insuranceCompanyLicNumber")
            nullableStringAdapter.toJson(writer, value_.insuranceCompanyLicNumber)
            name("insuranceCompanyAddress")
            nullableStringAdapter.toJson(writer, value_.insuranceCompanyAddress)
            name("insuranceAmount")
            nullableDoubleAdapter.toJson(writer, value_.insuranceAmount)
            name("insuranceBusinessEmirateName")
            nullableStringAdapter.toJson(writer, value_.insuranceBusinessEmirateName)
        }
        writer.endObject()
    }
}
