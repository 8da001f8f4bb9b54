/*
 * Converts between JSON objects and RepresentativeResponse for Moshi. fromJson walks the object's
 * keys, matches each against a fixed name table, and hands the value to an adapter for that value
 * type. toJson writes all thirteen keys back in the same order. The four delegate adapters are
 * fetched once from the Moshi instance at construction and shared by every field of their type, so
 * no state lives between calls. Keys absent from the input leave their property null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RepresentativeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RepresentativeResponse>() {

    /**
     * Positions here are the indexes selectName returns, so each branch number in fromJson must
     * match its key's place in this list; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "nameEn",
        "nameAr",
        "nationalityEn",
        "nationalityAr",
        "nationalityType",
        "passportIssueDate",
        "passportExpiryDate",
        "birthDate",
        "email",
        "phoneNumber",
        "eid",
        "unified",
    )

    /**
     * One delegate per value type, shared by all fields of that type; the trailing name only
     * labels lookup errors, which is why it names just the first such field.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "userId",
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nameEn",
    )

    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "nationalityType",
    )

    /**
     * Date parsing and formatting come entirely from the Date adapter registered on the Moshi
     * instance; without one, construction fails here.
     */
    private val nullableDateAdapter: JsonAdapter<java.util.Date> = moshi.adapter(
        java.util.Date::class.java,
        emptySet(),
        "passportIssueDate",
    )

    /**
     * Each local starts null and is overwritten whenever its key appears, so a repeated key keeps
     * its last value. Example: nameEn set to A plus an extra key x gives index 1 for nameEn, -1
     * for x, and an object with the other twelve fields null.
     */
    override fun fromJson(reader: JsonReader): RepresentativeResponse? {
        var userId: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var nationalityType: Int? = null
        var passportIssueDate: java.util.Date? = null
        var passportExpiryDate: java.util.Date? = null
        var birthDate: java.util.Date? = null
        var email: String? = null
        var phoneNumber: String? = null
        var eid: String? = null
        var unified: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableLongAdapter.fromJson(reader)
                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                4 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                5 -> nationalityType = nullableIntAdapter.fromJson(reader)
                6 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                7 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                8 -> birthDate = nullableDateAdapter.fromJson(reader)
                9 -> email = nullableStringAdapter.fromJson(reader)
                10 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                11 -> eid = nullableStringAdapter.fromJson(reader)
                12 -> unified = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key needs both its name and its value consumed, or the
                    // reader stays mid-entry and the next hasNext or selectName fails.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RepresentativeResponse(
            userId = userId,
            nameEn = nameEn,
            nameAr = nameAr,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            nationalityType = nationalityType,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            birthDate = birthDate,
            email = email,
            phoneNumber = phoneNumber,
            eid = eid,
            unified = unified,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepresentativeResponse?
    ) {
        // Null is rejected rather than written; callers needing null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; by default Moshi's writer drops
        // null-valued entries unless serializeNulls is on.
        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)

        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)

        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)

        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)

        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)

        writer.name("nationalityType")
        nullableIntAdapter.toJson(writer, value.nationalityType)

        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value.passportIssueDate)

        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value.passportExpiryDate)

        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value.birthDate)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)

        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)

        writer.name("unified")
        nullableStringAdapter.toJson(writer, value.unified)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RepresentativeResponse)"
    }
}
