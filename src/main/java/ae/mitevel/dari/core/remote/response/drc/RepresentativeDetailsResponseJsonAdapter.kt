/*
 * Converts JSON objects to RepresentativeDetailsResponse values and back through Moshi, one field
 * at a time. The pattern is the same as the fetched-representative adapter, but with eleven keys,
 * passport dates and an added representativeType. fromJson walks the object's pairs and routes
 * each recognized key by its index in the options table to a local variable, then builds the
 * response from those variables. Three delegate adapters, created once from the supplied Moshi
 * instance, are shared by every field of their type. toJson emits all eleven keys in table order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RepresentativeDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepresentativeDetailsResponse>() {
    /**
     * Indices run from 0 for eid to 10 for representativeType. The when branches below depend on
     * this exact order, so any insertion must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eid",
            "userId",
            "passportIssueDate",
            "passportExpiryDate",
            "email",
            "nameAr",
            "nameEn",
            "nationalityAr",
            "nationalityEn",
            "phoneNumber",
            "representativeType",
        )
    /**
     * This single adapter serves all eight string fields, including representativeType. The "eid"
     * argument is only the label given to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eid",
        )
    /**
     * javaObjectType gives the boxed Long type, so userId can come back null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "userId",
        )
    /**
     * Both passport dates use whatever Date adapter the Moshi instance provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "passportIssueDate",
        )

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): RepresentativeDetailsResponse {
        reader.beginObject()
        // Every variable starts null, and none is required, so an object missing any or all keys
        // still builds a response with those properties null.
        var eid: String? = null
        var userId: Long? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var email: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var phoneNumber: String? = null
        var representativeType: String? = null
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1 without being consumed. Skipping both the name and
                    // its value, which may be a nested object or array, keeps the reader aligned
                    // on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eid = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    passportIssueDate = nullableDateAdapter.fromJson(reader)
                }

                3 -> {
                    passportExpiryDate = nullableDateAdapter.fromJson(reader)
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    nationalityAr = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    nationalityEn = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }

                // Index 10 is the last entry in options. A key added after it needs its own branch
                // and variable here.
                10 -> {
                    representativeType = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Reached only when hasNext is false, which closes the object opened at the top.
        reader.endObject()
        return RepresentativeDetailsResponse(
            eid = eid,
            userId = userId,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            email = email,
            nameAr = nameAr,
            nameEn = nameEn,
            nationalityAr = nationalityAr,
            nationalityEn = nationalityEn,
            phoneNumber = phoneNumber,
            representativeType = representativeType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepresentativeDetailsResponse?,
    ) {
        // toJson requires a non-null value. nullSafe() wraps this adapter so that null is written
        // before this method is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their delegate adapters after their names. Whether a
        // null pair appears in the output then depends on those adapters and on the writer's null
        // settings.
        writer.beginObject()
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value.passportExpiryDate)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("representativeType")
        nullableStringAdapter.toJson(writer, value.representativeType)
        writer.endObject()
    }

    /**
     * The capacity 51 matches the output: 21 characters for "GeneratedJsonAdapter(", 29 for
     * "RepresentativeDetailsResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RepresentativeDetailsResponse").append(')')
    }
}
