/*
 * Maps MortgageDetailsRequest to and from a JSON object with eight keys. fromJson reads keys in
 * any order into nullable locals and sends each value to the child adapter for its type. After
 * endObject it checks that all six non-null properties were present before calling the
 * constructor. toJson writes all eight keys in declaration order, using child adapters taken from
 * the constructor's Moshi and shared between properties of the same type.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class MortgageDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageDetailsRequest>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 7 in fromJson must
     * keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "startDate",
            "endDate",
            "mortgageAmount",
            "mortgageTypeId",
            "bankSignatoryId",
            "contractNumber",
            "valuationCompanyLicenseNumber",
            "valuatorProfessionId")

    /**
     * No format is given here, so startDate and endDate both use whatever adapter the supplied
     * Moshi returns for Date, and that adapter decides the wire form.
     */
    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "mortgageAmount")

    /**
     * One adapter serves both mortgageTypeId and bankSignatoryId, and the name passed here only
     * labels lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "mortgageTypeId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "contractNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "valuationCompanyLicenseNumber")

    /**
     * Asking for the boxed Long type gives an adapter that can read and write a JSON null, unlike
     * the primitive longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "valuatorProfessionId")

    public override fun fromJson(reader: JsonReader): MortgageDetailsRequest {
        var startDate: Date? = null
        var endDate: Date? = null
        var mortgageAmount: Double? = null
        var mortgageTypeId: Long? = null
        var bankSignatoryId: Long? = null
        var contractNumber: String? = null
        var valuationCompanyLicenseNumber: String? = null
        var valuatorProfessionId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                "startDate", reader)
                1 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                "endDate", reader)
                // The amount goes through the primitive double adapter, so a JSON integer such as
                // 250000 is accepted and becomes 250000.0.
                2 -> mortgageAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mortgageAmount",
                "mortgageAmount", reader)
                3 -> mortgageTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mortgageTypeId",
                "mortgageTypeId", reader)
                4 -> bankSignatoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankSignatoryId",
                "bankSignatoryId", reader)
                5 -> contractNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractNumber",
                "contractNumber", reader)
                // The two optional keys skip the null check, so an explicit null and an absent key
                // both leave the local null and the constructor receives null.
                6 -> valuationCompanyLicenseNumber = nullableStringAdapter.fromJson(reader)
                7 -> valuatorProfessionId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the six required locals are checked here; if the object holds startDate alone,
        // missingProperty throws for endDate first, because the arguments are evaluated in order.
        return MortgageDetailsRequest(
            startDate = startDate ?: throw Util.missingProperty("startDate",
            "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate",
            "endDate", reader),
            mortgageAmount = mortgageAmount ?: throw Util.missingProperty("mortgageAmount",
            "mortgageAmount", reader),
            mortgageTypeId = mortgageTypeId ?: throw Util.missingProperty("mortgageTypeId",
            "mortgageTypeId", reader),
            bankSignatoryId = bankSignatoryId ?: throw Util.missingProperty("bankSignatoryId",
            "bankSignatoryId", reader),
            contractNumber = contractNumber ?: throw Util.missingProperty("contractNumber",
            "contractNumber", reader),
            valuationCompanyLicenseNumber = valuationCompanyLicenseNumber,
            valuatorProfessionId = valuatorProfessionId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MortgageDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        dateAdapter.toJson(writer, value_.endDate)
        writer.name("mortgageAmount")
        // JsonWriter refuses NaN or infinite doubles unless it is lenient, so such a
        // mortgageAmount fails at this point.
        doubleAdapter.toJson(writer, value_.mortgageAmount)
        writer.name("mortgageTypeId")
        longAdapter.toJson(writer, value_.mortgageTypeId)
        writer.name("bankSignatoryId")
        longAdapter.toJson(writer, value_.bankSignatoryId)
        writer.name("contractNumber")
        stringAdapter.toJson(writer, value_.contractNumber)
        // The name is always written, but under Moshi's default of not serializing nulls a null
        // value drops the pending name, so the key is left out of the output.
        writer.name("valuationCompanyLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.valuationCompanyLicenseNumber)
        writer.name("valuatorProfessionId")
        nullableLongAdapter.toJson(writer, value_.valuatorProfessionId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MortgageDetailsRequest").append(')')
    }
}
