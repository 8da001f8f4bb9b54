/*
 * Converts Lessor to and from a JSON object using Moshi's streaming reader and writer. fromJson
 * reads each known key into a nullable local variable through three shared delegate adapters and
 * skips unknown keys. After the closing brace it builds the Lessor, requiring only name. toJson
 * writes all eleven keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LessorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Lessor>() {
    /**
     * Each key's position is the number its when branch in fromJson matches, so both lists must
     * change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "name",
            "nameAr",
            "mobileNumber",
            "email",
            "lessorId",
            "ownerId",
            "tradeLicenseNumber",
            "nationalityEn",
            "nationalityAr",
            "eidOrUnified"
        )
    /**
     * Asks for the boxed Long type, shared by applicationId and ownerId, so a JSON null reads as
     * null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "applicationId")
    /**
     * Used for name alone; its read result is still null-checked in fromJson, since a JSON null
     * can come back as null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Shared by the remaining eight nullable string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): Lessor {
        reader.beginObject()
        var applicationId: Long? = null
        // Held as nullable even though Lessor.name is not, so a key that never appears can be told
        // apart after the loop.
        var name: String? = null
        var nameAr: String? = null
        var mobileNumber: String? = null
        var email: String? = null
        var lessorId: String? = null
        var ownerId: Long? = null
        var tradeLicenseNumber: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var eidOrUnified: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> applicationId = nullableLongAdapter.fromJson(reader)
                 // An explicit "name": null fails here at once with a JsonDataException naming the
                 // field, instead of reaching the constructor.
                 1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                 2 -> nameAr = nullableStringAdapter.fromJson(reader)
                 3 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                 4 -> email = nullableStringAdapter.fromJson(reader)
                 5 -> lessorId = nullableStringAdapter.fromJson(reader)
                 6 -> ownerId = nullableLongAdapter.fromJson(reader)
                 7 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                 8 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                 9 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                10 -> eidOrUnified = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing name fails here with a JsonDataException: {"email":"a"} leaves name null and
        // throws, while every other field may be absent and stays null.
        return Lessor(
            applicationId =
                applicationId,
            name =
                name ?: throw Util.missingProperty("name", "name", reader),
            nameAr = nameAr,
            mobileNumber = mobileNumber,
            email = email,
            lessorId = lessorId,
            ownerId = ownerId,
            tradeLicenseNumber = tradeLicenseNumber,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            eidOrUnified = eidOrUnified
        )
    }

    override fun toJson(writer: JsonWriter, value: Lessor?) {
        // A null Lessor is refused; wrapping this adapter with nullSafe() lets it be written as
        // JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("name")
        // name is non-null in Lessor, so this always writes a string value.
        stringAdapter.toJson(writer, value.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("lessorId")
        nullableStringAdapter.toJson(writer, value.lessorId)
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value.ownerId)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, value.eidOrUnified)
        writer.endObject()
    }

    /**
     * Capacity 28 matches the length of "GeneratedJsonAdapter(Lessor)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Lessor").append(')')
    }
}
