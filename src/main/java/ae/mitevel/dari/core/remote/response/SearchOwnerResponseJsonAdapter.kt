/*
 * Converts between JSON and SearchOwnerResponse with Moshi, renaming several keys on the way, such
 * as ownerID to id, emiratesID to eid and mobileNo to mobileNumber. fromJson walks the object
 * once. It matches each key through the options table by index and hands the value to one of five
 * adapters built in the constructor, then builds the response. nationalityId, gender and
 * nationalityType are required: a null value or a missing key for any of them fails the read,
 * while every other field may be null. toJson writes the same twenty-one keys in the same order,
 * so its output can be read back by fromJson.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The Moshi instance is used once, in the constructor, to obtain every value adapter, so one
 * adapter object can serve many reads and writes.
 */
class SearchOwnerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchOwnerResponse>() {

    /**
     * Each name's position here is the index selectName returns, and fromJson's branches 0 to 20
     * rely on it. Inserting or reordering a name shifts every later field unless the branches
     * change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ownerID",
        "ownernameAr",
        "ownernameEn",
        "passportNumber",
        "passportIssueDate",
        "passportExpiryDate",
        "unifiedNumber",
        "emiratesID",
        "birthDate",
        "nationalityId",
        "mobileNo",
        "nationalityNameEn",
        "nationalityNameAr",
        "email",
        "passportIssuePlace",
        "gender",
        "familyBookNumber",
        "nonLocalNationalNumber",
        "nationalityType",
        "titleId",
        "emirate"
    )

    /**
     * The third argument of each lookup only names the field in Moshi's error messages; JSON keys
     * come from options alone.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "passportIssueDate")
    /**
     * Reads the three required integers. titleId uses the boxed adapter below instead, so it is
     * the only integer that may stay null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "nationalityId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "titleId")

    override fun fromJson(reader: JsonReader): SearchOwnerResponse {
        // Every local starts as null so that, after the loop, a required field that is still null
        // shows its key never appeared.
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var passportNumber: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var unifiedNumber: String? = null
        var eid: String? = null
        var birthDate: Date? = null
        var nationalityId: Int? = null
        var mobileNumber: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var email: String? = null
        var passportIssuePlace: String? = null
        var gender: Int? = null
        var familyBookNumber: String? = null
        var nonLocalNationalNumber: String? = null
        var nationalityType: Int? = null
        var titleId: Int? = null
        var emirate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, its branch simply overwrites the local, so the last occurrence
                // wins.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> passportNumber = nullableStringAdapter.fromJson(reader)
                4 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                5 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                6 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                7 -> eid = nullableStringAdapter.fromJson(reader)
                8 -> birthDate = nullableDateAdapter.fromJson(reader)
                // A null from the int adapter becomes an unexpectedNull error naming
                // nationalityId, which is kept apart from the missing-key error raised at
                // construction.
                9 -> nationalityId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nationalityId",
                        "nationalityId",
                        reader
                    )
                10 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                11 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                12 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                13 -> email = nullableStringAdapter.fromJson(reader)
                14 -> passportIssuePlace = nullableStringAdapter.fromJson(reader)
                15 -> gender = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)
                16 -> familyBookNumber = nullableStringAdapter.fromJson(reader)
                17 -> nonLocalNationalNumber = nullableStringAdapter.fromJson(reader)
                18 -> nationalityType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nationalityType",
                    "nationalityType",
                    reader
                )
                // Unlike the three required integers, a null titleId is kept rather than rejected.
                19 -> titleId = nullableIntAdapter.fromJson(reader)
                20 -> emirate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and both the name and its value must be consumed.
                    // Otherwise the next hasNext and selectName would start in the middle of the
                    // skipped entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object so the reader sits just after it, where a caller reading an enclosing
        // array or object expects it.
        reader.endObject()
        // Required values are checked here, after the whole object is read. For example,
        // {"ownerID":5,"gender":1,"nationalityType":2} has no nationalityId key, so construction
        // stops with missingProperty for nationalityId.
        return SearchOwnerResponse(
            id = id,
            nameAr = nameAr,
            nameEn = nameEn,
            passportNumber = passportNumber,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            unifiedNumber = unifiedNumber,
            eid = eid,
            birthDate = birthDate,
            nationalityId = nationalityId ?: throw Util.missingProperty(
                "nationalityId",
                "nationalityId",
                reader
            ),
            mobileNumber = mobileNumber,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            email = email,
            passportIssuePlace = passportIssuePlace,
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            familyBookNumber = familyBookNumber,
            nonLocalNationalNumber = nonLocalNationalNumber,
            nationalityType = nationalityType
                ?: throw Util.missingProperty("nationalityType", "nationalityType", reader),
            titleId = titleId,
            emirate = emirate
        )
    }

    /**
     * Rejects a null value outright; wrapping the adapter with nullSafe() lets a caller write JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SearchOwnerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, not property names, so names such as ownerID,
        // emiratesID and mobileNo must stay in step with options for the output to read back.
        writer.beginObject()
        writer.name("ownerID")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("ownernameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("ownernameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value_.unifiedNumber)
        writer.name("emiratesID")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("nationalityId")
        intAdapter.toJson(writer, value_.nationalityId)
        writer.name("mobileNo")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("nationalityNameEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityNameAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("passportIssuePlace")
        nullableStringAdapter.toJson(writer, value_.passportIssuePlace)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("familyBookNumber")
        nullableStringAdapter.toJson(writer, value_.familyBookNumber)
        writer.name("nonLocalNationalNumber")
        nullableStringAdapter.toJson(writer, value_.nonLocalNationalNumber)
        writer.name("nationalityType")
        intAdapter.toJson(writer, value_.nationalityType)
        writer.name("titleId")
        nullableIntAdapter.toJson(writer, value_.titleId)
        writer.name("emirate")
        nullableStringAdapter.toJson(writer, value_.emirate)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 19 for SearchOwnerResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("SearchOwnerResponse")
            append(')')
        }
}
