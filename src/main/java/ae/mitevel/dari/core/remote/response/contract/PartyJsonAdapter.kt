/*
 * Converts between JSON objects and Party values through a Moshi reader and writer, using one
 * options table of fifteen recognised keys. fromJson walks the object once, matches each key to
 * its index in that table and hands the value to a shared nullable String or Date adapter, then
 * builds Party from whatever it saw. toJson writes the same fifteen keys in the same order through
 * the same two adapters. No key is required when reading, and every field may be null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PartyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Party>() {

    /**
     * The position of each name here is its branch number in fromJson's when, so inserting,
     * removing or reordering a name shifts every later branch, and the table and the when must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nameEn",
        "nameAr",
        "mobileNumber",
        "eid",
        "nationalityNameAr",
        "nationalityNameEn",
        "birthDate",
        "passportNumber",
        "passportIssueDate",
        "passportExpiryDate",
        "unifiedNo",
        "companyEmail",
        "companyNameEn",
        "companyNameAr",
        "companyLicenseNumber",
    )

    /**
     * This single nullable String adapter serves every string field, not only nameEn, so a JSON
     * null reads as null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameEn")

    /**
     * Shared by birthDate and both passport dates; it is whatever Date adapter the supplied Moshi
     * resolves, so the wire format for dates is decided there.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "birthDate")

    override fun fromJson(reader: JsonReader): Party {
        // Each local starts null, so a key absent from the input leaves that field null in the
        // result.
        var nameEn: String? = null
        var nameAr: String? = null
        var mobileNumber: String? = null
        var eid: String? = null
        var nationalityNameAr: String? = null
        var nationalityNameEn: String? = null
        var birthDate: Date? = null
        var passportNumber: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var unifiedNo: String? = null
        var companyEmail: String? = null
        var companyNameEn: String? = null
        var companyNameAr: String? = null
        var companyLicenseNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index, or -1 without consuming the name. A
            // repeated key overwrites the earlier value, so {"nameEn":"A","nameEn":null} ends with
            // nameEn null.
            when (reader.selectName(options)) {
                0 -> nameEn = nullableStringAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                3 -> eid = nullableStringAdapter.fromJson(reader)
                4 -> nationalityNameAr = nullableStringAdapter.fromJson(reader)
                5 -> nationalityNameEn = nullableStringAdapter.fromJson(reader)
                6 -> birthDate = nullableDateAdapter.fromJson(reader)
                7 -> passportNumber = nullableStringAdapter.fromJson(reader)
                8 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                9 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                10 -> unifiedNo = nullableStringAdapter.fromJson(reader)
                11 -> companyEmail = nullableStringAdapter.fromJson(reader)
                12 -> companyNameEn = nullableStringAdapter.fromJson(reader)
                13 -> companyNameAr = nullableStringAdapter.fromJson(reader)
                14 -> companyLicenseNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName left the unknown name unread, so it is skipped first; the whole
                    // value, nested objects included, is skipped after it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Party(
            nameEn = nameEn,
            nameAr = nameAr,
            mobileNumber = mobileNumber,
            eid = eid,
            nationalityNameAr = nationalityNameAr,
            nationalityNameEn = nationalityNameEn,
            birthDate = birthDate,
            passportNumber = passportNumber,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            unifiedNo = unifiedNo,
            companyEmail = companyEmail,
            companyNameEn = companyNameEn,
            companyNameAr = companyNameAr,
            companyLicenseNumber = companyLicenseNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: Party?) {
        // A null Party is rejected outright, and nullable call sites must wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All fifteen keys are written. Null fields go out as JSON null, and the writer's
        // serializeNulls setting decides whether those pairs appear.
        writer.beginObject()
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("nationalityNameAr")
        nullableStringAdapter.toJson(writer, value_.nationalityNameAr)
        writer.name("nationalityNameEn")
        nullableStringAdapter.toJson(writer, value_.nationalityNameEn)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("unifiedNo")
        nullableStringAdapter.toJson(writer, value_.unifiedNo)
        writer.name("companyEmail")
        nullableStringAdapter.toJson(writer, value_.companyEmail)
        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, value_.companyNameEn)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value_.companyNameAr)
        writer.name("companyLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.companyLicenseNumber)
        writer.endObject()
    }

    /**
     * The capacity 27 is the exact length of the text: 21 for the prefix, 5 for Party and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Party").append(')')
    }
}
