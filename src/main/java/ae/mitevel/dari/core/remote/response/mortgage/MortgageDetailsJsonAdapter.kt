/*
 * Converts MortgageDetails to and from a JSON object by hand. fromJson walks the object's keys,
 * matches each against a fixed option table, and hands the value to one of four shared typed
 * adapters, collecting results in locals that start as null. toJson writes the same keys in the
 * same order with the same adapters, so the spellings in both places must stay identical for
 * written output to read back into the same fields.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class MortgageDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageDetails>() {
    /**
     * selectName returns a key's index in this list or -1, and the branches in fromJson depend on
     * these positions, so inserting or reordering a key shifts every later field. Several keys
     * differ from the property they fill: for example, the JSON key mortgageTypeNameE fills
     * mortgageTypeNameEn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mortgageAmount", "startDate", "endDate", "mortgageTypeId", "mortgageTypeNameE", "mortgageTypeNameA", "bankSignatoryId", "bankSignatoryNameE", "bankSignatoryNameA", "valuationCompanyLicenseNumber", "valuationCompanyNameE", "valuationCompanyNameA", "valuatorProfessionId", "valuatorNameE", "valuatorNameA", "contractNumber")

    /**
     * Each adapter is resolved once at construction and reused for every matching field; the last
     * argument is the field name Moshi uses in error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "mortgageAmount")

    /**
     * Shared by startDate and endDate; the date format comes entirely from whatever adapter this
     * Moshi instance supplies for java.util.Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "startDate")

    /**
     * Shared by mortgageTypeId, bankSignatoryId and valuatorProfessionId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "mortgageTypeId")

    /**
     * Shared by all ten text fields, so licence and contract numbers are read as strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mortgageTypeNameEn")

    override fun fromJson(reader: JsonReader): MortgageDetails {
        // A local stays null when its key is absent, so a missing field yields a null property
        // rather than an error.
        var mortgageAmount: Double? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var mortgageTypeId: Long? = null
        var mortgageTypeNameEn: String? = null
        var mortgageTypeNameAr: String? = null
        var bankSignatoryId: Long? = null
        var bankSignatoryNameEn: String? = null
        var bankSignatoryNameAr: String? = null
        var valuationCompanyLicenseNumber: String? = null
        var valuationCompanyNameEn: String? = null
        var valuationCompanyNameAr: String? = null
        var valuatorProfessionId: Long? = null
        var valuatorNameEn: String? = null
        var valuatorNameAr: String? = null
        var contractNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> mortgageAmount = this.nullableDoubleAdapter.fromJson(reader)
                1 -> startDate = this.nullableDateAdapter.fromJson(reader)
                2 -> endDate = this.nullableDateAdapter.fromJson(reader)
                3 -> mortgageTypeId = this.nullableLongAdapter.fromJson(reader)
                4 -> mortgageTypeNameEn = this.nullableStringAdapter.fromJson(reader)
                5 -> mortgageTypeNameAr = this.nullableStringAdapter.fromJson(reader)
                6 -> bankSignatoryId = this.nullableLongAdapter.fromJson(reader)
                7 -> bankSignatoryNameEn = this.nullableStringAdapter.fromJson(reader)
                8 -> bankSignatoryNameAr = this.nullableStringAdapter.fromJson(reader)
                9 -> valuationCompanyLicenseNumber = this.nullableStringAdapter.fromJson(reader)
                10 -> valuationCompanyNameEn = this.nullableStringAdapter.fromJson(reader)
                11 -> valuationCompanyNameAr = this.nullableStringAdapter.fromJson(reader)
                12 -> valuatorProfessionId = this.nullableLongAdapter.fromJson(reader)
                13 -> valuatorNameEn = this.nullableStringAdapter.fromJson(reader)
                14 -> valuatorNameAr = this.nullableStringAdapter.fromJson(reader)
                15 -> contractNumber = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra server fields
                    // are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // parser.
        reader.endObject()
        return MortgageDetails(
            mortgageAmount,
            startDate,
            endDate,
            mortgageTypeId,
            mortgageTypeNameEn,
            mortgageTypeNameAr,
            bankSignatoryId,
            bankSignatoryNameEn,
            bankSignatoryNameAr,
            valuationCompanyLicenseNumber,
            valuationCompanyNameEn,
            valuationCompanyNameAr,
            valuatorProfessionId,
            valuatorNameEn,
            valuatorNameAr,
            contractNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value: MortgageDetails?) {
        // Only non-null values are accepted; callers that may pass null must use the nullSafe
        // wrapper, which writes JSON null instead.
        if (value  == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even for null properties; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("mortgageAmount")
        this.nullableDoubleAdapter.toJson(writer, value.mortgageAmount)
        writer.name("startDate")
        this.nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        this.nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("mortgageTypeId")
        this.nullableLongAdapter.toJson(writer, value.mortgageTypeId)
        writer.name("mortgageTypeNameE")
        this.nullableStringAdapter.toJson(writer, value.mortgageTypeNameEn)
        writer.name("mortgageTypeNameA")
        this.nullableStringAdapter.toJson(writer, value.mortgageTypeNameAr)
        writer.name("bankSignatoryId")
        this.nullableLongAdapter.toJson(writer, value.bankSignatoryId)
        writer.name("bankSignatoryNameE")
        this.nullableStringAdapter.toJson(writer, value.bankSignatoryNameEn)
        writer.name("bankSignatoryNameA")
        this.nullableStringAdapter.toJson(writer, value.bankSignatoryNameAr)
        writer.name("valuationCompanyLicenseNumber")
        this.nullableStringAdapter.toJson(writer, value.valuationCompanyLicenseNumber)
        writer.name("valuationCompanyNameE")
        this.nullableStringAdapter.toJson(writer, value.valuationCompanyNameEn)
        writer.name("valuationCompanyNameA")
        this.nullableStringAdapter.toJson(writer, value.valuationCompanyNameAr)
        writer.name("valuatorProfessionId")
        this.nullableLongAdapter.toJson(writer, value.valuatorProfessionId)
        writer.name("valuatorNameE")
        this.nullableStringAdapter.toJson(writer, value.valuatorNameEn)
        writer.name("valuatorNameA")
        this.nullableStringAdapter.toJson(writer, value.valuatorNameAr)
        writer.name("contractNumber")
        this.nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 matches the label: 21 characters for the prefix through the parenthesis,
        // 15 for the type name, and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(MortgageDetails)")
        }
    }
}
