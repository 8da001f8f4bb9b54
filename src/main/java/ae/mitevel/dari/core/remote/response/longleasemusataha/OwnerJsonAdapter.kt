/*
 * Converts Owner objects to and from a JSON object with thirteen fixed keys. Three delegate
 * adapters are built once from the supplied Moshi and handle the Long, String and Date values, and
 * both directions route every field through them. Reading accepts keys in any order, fills local
 * variables and builds Owner positionally once the object closes. Writing emits all keys in one
 * fixed order.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class OwnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Owner>() {
    /**
     * Each key's position in this list is the index matched by fromJson's when branches, so
     * inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "companyId",
            "eidOrUnified",
            "email",
            "nationalityAr",
            "nationalityEn",
            "ownerNameAr",
            "ownerNameEn",
            "partyType",
            "phoneNumber",
            "terminationDate",
            "tradeLicenseNumber",
            "rejectionReason",
            "userId"
        )

    /**
     * This same instance also reads and writes userId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "companyId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eidOrUnified")

    /**
     * Moshi has no built-in adapter for Date, so the Moshi passed in must supply one or
     * constructing this class fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "terminationDate")

    /**
     * A key absent from the input leaves its variable null. When a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Owner {
        var companyId: Long? = null
        var eidOrUnified: String? = null
        var email: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var ownerNameAr: String? = null
        var ownerNameEn: String? = null
        var partyType: String? = null
        var phoneNumber: String? = null
        var terminationDate: Date? = null
        var tradeLicenseNumber: String? = null
        var rejectionReason: String? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key without
            // consuming its name.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName consumes the unmatched name and skipValue discards its value,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> companyId = nullableLongAdapter.fromJson(reader)
                1 -> eidOrUnified = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                4 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                5 -> ownerNameAr = nullableStringAdapter.fromJson(reader)
                6 -> ownerNameEn = nullableStringAdapter.fromJson(reader)
                7 -> partyType = nullableStringAdapter.fromJson(reader)
                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> terminationDate = nullableDateAdapter.fromJson(reader)
                10 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                11 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                12 -> userId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match Owner's constructor; swapping
        // two String fields would still compile.
        return Owner(
            companyId,
            eidOrUnified,
            email,
            nationalityAr,
            nationalityEn,
            ownerNameAr,
            ownerNameEn,
            partyType,
            phoneNumber,
            terminationDate,
            tradeLicenseNumber,
            rejectionReason,
            userId
        )
    }

    override fun toJson(writer: JsonWriter, value_: Owner?) {
        // A null Owner is rejected here rather than written as JSON null; nullSafe() wraps the
        // adapter to handle that case.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is named even when its value is null. If serializeNulls is off on the writer,
        // Moshi drops a name whose value is null, and that key is missing from the output.
        writer.beginObject()
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, value_.eidOrUnified)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value_.ownerNameAr)
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value_.ownerNameEn)
        writer.name("partyType")
        nullableStringAdapter.toJson(writer, value_.partyType)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("terminationDate")
        nullableDateAdapter.toJson(writer, value_.terminationDate)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    /**
     * The capacity of 27 is exactly the length of "GeneratedJsonAdapter(Owner)", which is 21 + 5 +
     * 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Owner").append(')')
    }
}
