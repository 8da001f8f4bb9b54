/*
 * Reads and writes OffPlanMortgageDetailsInfo as a JSON object with Moshi. fromJson reads the keys
 * once, maps each one to its position in options, and decodes it through one of five adapters
 * resolved in the constructor. It keeps the values in locals until a single constructor call at
 * the end. contractNumber is the only required field: it uses its own non-null String adapter and
 * is checked twice, once for an explicit null while reading and once for absence afterwards.
 * toJson writes all seventeen keys in a fixed order through the same adapters.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OffPlanMortgageDetailsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OffPlanMortgageDetailsInfo>() {
    /**
     * Positions 0 to 16 here are the numbers matched in fromJson's when. contractNumber is 15 and
     * paidBy is 16, so inserting a name anywhere earlier shifts both, and the branches must be
     * renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("startDate", "endDate", "mortgageAmount", "mortgageTypeId", "mortgageTypeNameE", "mortgageTypeNameA", "bankSignatoryId", "bankSignatoryNameE", "bankSignatoryNameA", "valuationCompanyLicenseNumber", "valuationCompanyNameE", "valuationCompanyNameA", "valuatorProfessionId", "valuatorNameE", "valuatorNameA", "contractNumber", "paidBy")

    /**
     * One adapter per value type serves every field of that type. For example, nullableIntAdapter
     * reads both mortgageTypeId and bankSignatoryId. The field name passed in only labels errors.
     * The Moshi passed in must supply a Date adapter, since a failed lookup throws during
     * construction.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "mortgageAmount")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "mortgageTypeId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mortgageTypeNameE")
    /**
     * This adapter is resolved from the same String type as nullableStringAdapter, so with Moshi's
     * standard String adapter a JSON null still reads as null. The non-null declared type lets
     * toJson pass contractNumber directly, and it is why fromJson checks the result by hand.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contractNumber")

    override fun toString(): String = "GeneratedJsonAdapter(OffPlanMortgageDetailsInfo)"

    /**
     * Locals start as null and are set only when their key appears, so optional keys that are
     * missing stay null. When a key repeats, its last value wins, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): OffPlanMortgageDetailsInfo {
        reader.beginObject()
        var startDate: Date? = null
        var endDate: Date? = null
        var mortgageAmount: Double? = null
        var mortgageTypeId: Int? = null
        var mortgageTypeNameE: String? = null
        var mortgageTypeNameA: String? = null
        var bankSignatoryId: Int? = null
        var bankSignatoryNameE: String? = null
        var bankSignatoryNameA: String? = null
        var valuationCompanyLicenseNumber: String? = null
        var valuationCompanyNameE: String? = null
        var valuationCompanyNameA: String? = null
        var valuatorProfessionId: String? = null
        var valuatorNameE: String? = null
        var valuatorNameA: String? = null
        var contractNumber: String? = null
        var paidBy: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = nullableDateAdapter.fromJson(reader)
                1 -> endDate = nullableDateAdapter.fromJson(reader)
                2 -> mortgageAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> mortgageTypeId = nullableIntAdapter.fromJson(reader)
                4 -> mortgageTypeNameE = nullableStringAdapter.fromJson(reader)
                5 -> mortgageTypeNameA = nullableStringAdapter.fromJson(reader)
                6 -> bankSignatoryId = nullableIntAdapter.fromJson(reader)
                7 -> bankSignatoryNameE = nullableStringAdapter.fromJson(reader)
                8 -> bankSignatoryNameA = nullableStringAdapter.fromJson(reader)
                9 -> valuationCompanyLicenseNumber = nullableStringAdapter.fromJson(reader)
                10 -> valuationCompanyNameE = nullableStringAdapter.fromJson(reader)
                11 -> valuationCompanyNameA = nullableStringAdapter.fromJson(reader)
                12 -> valuatorProfessionId = nullableStringAdapter.fromJson(reader)
                13 -> valuatorNameE = nullableStringAdapter.fromJson(reader)
                14 -> valuatorNameA = nullableStringAdapter.fromJson(reader)
                // An explicit {"contractNumber":null} fails right here with a JsonDataException
                // built by unexpectedNull, which names the property, the JSON key and the reader's
                // path. Any non-null string is kept.
                15 -> {
                    contractNumber = stringAdapter.fromJson(reader)
                    if (contractNumber == null) {
                        throw Util.unexpectedNull("contractNumber", "contractNumber", reader)
                    }
                }

                16 -> paidBy = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is the second check on contractNumber. It is reached with a null only when the key
        // never appeared, because an explicit null has already thrown. For example, {"paidBy":"x"}
        // fails here through missingProperty with a JsonDataException.
        return OffPlanMortgageDetailsInfo(
            startDate = startDate,
            endDate = endDate,
            mortgageAmount = mortgageAmount,
            mortgageTypeId = mortgageTypeId,
            mortgageTypeNameE = mortgageTypeNameE,
            mortgageTypeNameA = mortgageTypeNameA,
            bankSignatoryId = bankSignatoryId,
            bankSignatoryNameE = bankSignatoryNameE,
            bankSignatoryNameA = bankSignatoryNameA,
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuationCompanyNameE = valuationCompanyNameE,
            valuationCompanyNameA = valuationCompanyNameA,
            valuatorProfessionId = valuatorProfessionId,
            valuatorNameE = valuatorNameE,
            valuatorNameA = valuatorNameA,
            contractNumber = contractNumber
                ?: throw Util.missingProperty("contractNumber", "contractNumber", reader),
            paidBy = paidBy
        )
    }

    /**
     * A null value throws, so callers that need nulls must use nullSafe(). Nullable fields that
     * hold null are dropped when the writer keeps its default serializeNulls off. contractNumber
     * is never null here, so its name and value are always written.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanMortgageDetailsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("mortgageAmount")
        nullableDoubleAdapter.toJson(writer, value_.mortgageAmount)
        writer.name("mortgageTypeId")
        nullableIntAdapter.toJson(writer, value_.mortgageTypeId)
        writer.name("mortgageTypeNameE")
        nullableStringAdapter.toJson(writer, value_.mortgageTypeNameE)
        writer.name("mortgageTypeNameA")
        nullableStringAdapter.toJson(writer, value_.mortgageTypeNameA)
        writer.name("bankSignatoryId")
        nullableIntAdapter.toJson(writer, value_.bankSignatoryId)
        writer.name("bankSignatoryNameE")
        nullableStringAdapter.toJson(writer, value_.bankSignatoryNameE)
        writer.name("bankSignatoryNameA")
        nullableStringAdapter.toJson(writer, value_.bankSignatoryNameA)
        writer.name("valuationCompanyLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.valuationCompanyLicenseNumber)
        writer.name("valuationCompanyNameE")
        nullableStringAdapter.toJson(writer, value_.valuationCompanyNameE)
        writer.name("valuationCompanyNameA")
        nullableStringAdapter.toJson(writer, value_.valuationCompanyNameA)
        writer.name("valuatorProfessionId")
        nullableStringAdapter.toJson(writer, value_.valuatorProfessionId)
        writer.name("valuatorNameE")
        nullableStringAdapter.toJson(writer, value_.valuatorNameE)
        writer.name("valuatorNameA")
        nullableStringAdapter.toJson(writer, value_.valuatorNameA)
        writer.name("contractNumber")
        stringAdapter.toJson(writer, value_.contractNumber)
        writer.name("paidBy")
        nullableStringAdapter.toJson(writer, value_.paidBy)
        writer.endObject()
    }
}
