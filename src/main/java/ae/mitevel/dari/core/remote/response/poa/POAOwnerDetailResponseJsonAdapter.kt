/*
 * Converts POAOwnerDetailResponse to and from JSON with Moshi. Reading walks the object one key at
 * a time and maps each key to an index through options. The value then goes to one of four shared
 * delegate adapters, picked by field type. Unknown keys are skipped, and the collected values
 * build the data class at the end. Writing emits all fifteen keys in a fixed order through the
 * same delegates. The order of options and the numbers on the when branches must stay aligned.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class POAOwnerDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAOwnerDetailResponse>() {
    /**
     * selectName returns the position of a matched key in this list, so this order is the contract
     * with the when in fromJson. For example, "ownerId" sits at index 2 and so lands in branch 2.
     * Inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nameEn",
        "nameAr",
        "ownerId",
        "email",
        "phoneNumber",
        "eid",
        "userId",
        "unified",
        "nationalityEn",
        "nationalityAr",
        "nationalityType",
        "passportIssueDate",
        "passportExpiryDate",
        "birthDate",
        "licenseNumber",
    )

    /**
     * One nullable string adapter is reused for all nine String fields instead of one adapter per
     * field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "nameEn"
        )

    /**
     * javaObjectType requests the boxed java.lang.Long, which can hold null, where
     * Long::class.java would be the primitive long. Only ownerId and userId use it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "ownerId"
    )

    /**
     * Boxed Integer for the same reason; only nationalityType uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "nationalityType"
    )

    /**
     * The Date adapter is resolved once from the Moshi instance passed in. Whatever Date handling
     * that instance has registered decides how passportIssueDate, passportExpiryDate and birthDate
     * are read and written.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
        Date::class.java,
        emptySet(),
        "passportIssueDate"
    )

    /**
     * Expects the reader to be positioned at a JSON object. A key absent from the payload leaves
     * its local null, and a key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): POAOwnerDetailResponse {
        reader.beginObject()
        var nameEn: String? = null
        var nameAr: String? = null
        var ownerId: Long? = null
        var email: String? = null
        var phoneNumber: String? = null
        var eid: String? = null
        var userId: Long? = null
        var unified: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var nationalityType: Int? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var birthDate: Date? = null
        var licenseNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nameEn = nullableStringAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> ownerId = nullableLongAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> eid = nullableStringAdapter.fromJson(reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                7 -> unified = nullableStringAdapter.fromJson(reader)
                8 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                9 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                10 -> nationalityType = nullableIntAdapter.fromJson(reader)
                11 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                12 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                13 -> birthDate = nullableDateAdapter.fromJson(reader)
                14 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For a key not in options, selectName returns -1 without consuming the name.
                    // So the name is skipped first and then its value, whatever its shape, which
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so building the object cannot fail on missing keys. Each local
        // passes straight to the parameter of the same name.
        return POAOwnerDetailResponse(
            nameEn = nameEn,
            nameAr = nameAr,
            ownerId = ownerId,
            email = email,
            phoneNumber = phoneNumber,
            eid = eid,
            userId = userId,
            unified = unified,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            nationalityType = nationalityType,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            birthDate = birthDate,
            licenseNumber = licenseNumber,
        )
    }

    /**
     * A null top-level value is rejected here. Callers that may hold null need the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: POAOwnerDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its key even when null, and the delegates then emit a
        // JSON null. Whether such a key stays in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value_.ownerId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("unified")
        nullableStringAdapter.toJson(writer, value_.unified)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("nationalityType")
        nullableIntAdapter.toJson(writer, value_.nationalityType)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.endObject()
    }

    /**
     * 47 is only the StringBuilder's starting capacity. The result is always the fixed text
     * GeneratedJsonAdapter(POAOwnerDetailResponse).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("POAOwnerDetailResponse")
        append(')')
    }
}
