/*
 * Converts JSON objects to and from ProfessionalInfo with Moshi, treating all seven properties as
 * optional. The string and Date adapters are fetched from the Moshi instance once, at
 * construction, and reused on every call. fromJson reads each key once and matches it to a
 * position in options. That position picks the branch that delegates the value to one of the two
 * adapters. toJson writes the same seven keys back in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ProfessionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionalInfo>() {

    /**
     * Positions in this list must match the when branches in fromJson: position 0 fills
     * companyNameE and position 6 fills licenseEndDate, so reordering one without the other swaps
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyNameE", "companyNameA", "companyEmail", "companyNumber",
        "professionE", "professionA", "licenseEndDate"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "companyNameE")
    /**
     * How a date string becomes a Date is decided by whatever adapter the given Moshi instance
     * supplies for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "licenseEndDate")

    override fun fromJson(reader: JsonReader): ProfessionalInfo {
        reader.beginObject()
        // Every local starts as null, so a key missing from the input simply leaves that property
        // null in the result.
        var companyNameE: String? = null; var companyNameA: String? = null; var companyEmail: String? = null
        var companyNumber: String? = null; var professionE: String? = null
        var professionA: String? = null; var licenseEndDate: Date? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key not listed in options, and the -1 branch skips both
            // the name and its value, so extra fields in the payload do not fail parsing.
            when (reader.selectName(options)) {
                0 -> companyNameE = nullableStringAdapter.fromJson(reader)
                1 -> companyNameA = nullableStringAdapter.fromJson(reader)
                2 -> companyEmail = nullableStringAdapter.fromJson(reader)
                3 -> companyNumber = nullableStringAdapter.fromJson(reader)
                4 -> professionE = nullableStringAdapter.fromJson(reader)
                5 -> professionA = nullableStringAdapter.fromJson(reader)
                6 -> licenseEndDate = nullableDateAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject must follow the loop so the reader is left just past this object's closing
        // brace for whatever reads next.
        reader.endObject()

        return ProfessionalInfo(companyNameE, companyNameA, companyEmail, companyNumber,
            professionE, professionA, licenseEndDate)
    }

    override fun toJson(writer: JsonWriter, value: ProfessionalInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("companyNameE"); nullableStringAdapter.toJson(writer, value.companyNameE)
        writer.name("companyNameA"); nullableStringAdapter.toJson(writer, value.companyNameA)
        writer.name("companyEmail"); nullableStringAdapter.toJson(writer, value.companyEmail)
        writer.name("companyNumber"); nullableStringAdapter.toJson(writer, value.companyNumber)
        writer.name("professionE"); nullableStringAdapter.toJson(writer, value.professionE)
        writer.name("professionA"); nullableStringAdapter.toJson(writer, value.professionA)
        writer.name("licenseEndDate"); nullableDateAdapter.toJson(writer, value.licenseEndDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProfessionalInfo)"
}
