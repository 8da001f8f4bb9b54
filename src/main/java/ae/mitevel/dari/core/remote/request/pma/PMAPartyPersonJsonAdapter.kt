/*
 * Converts PMAPartyPerson to and from a JSON object whose keys equal the property names. fromJson
 * walks the object once, maps each key to an index through the options table, and reads its value
 * with one of two shared delegate adapters. toJson writes the same ten keys in the same order. No
 * key is required, and the options table, the index cases and the constructor argument order must
 * change together.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

public class PMAPartyPersonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMAPartyPerson>() {
    /**
     * Position here is the index matched in fromJson, so inserting a key shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eidNumberOrUnified",
            "nameEn",
            "nameAr",
            "email",
            "phone",
            "nationalityEn",
            "nationalityAr",
            "birthDate",
            "passportIssueDate",
            "passportExpiryDate"
        )

    /**
     * Reused for all seven string properties; the name argument only labels the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "eidNumberOrUnified"
    )

    /**
     * Shared by the three date properties, so the date format is whatever the Date adapter
     * registered on this Moshi instance uses.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "birthDate"
    )

    public override fun fromJson(reader: JsonReader): PMAPartyPerson {
        reader.beginObject()
        // Each local stays null if its key never appears, so {} yields a PMAPartyPerson with every
        // field null.
        var eidNumberOrUnified: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var email: String? = null
        var phone: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var birthDate: Date? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null

        while (reader.hasNext()) {
            // selectName gives -1 for a key not listed, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> eidNumberOrUnified = nullableStringAdapter.fromJson(reader)
                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                6 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                7 -> birthDate = nullableDateAdapter.fromJson(reader)
                8 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                9 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested or not, so
                    // reading stays aligned instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PMAPartyPerson(
            eidNumberOrUnified, nameEn, nameAr, email, phone,
            nationalityEn, nationalityAr, birthDate, passportIssueDate, passportExpiryDate
        )
    }

    public override fun toJson(writer: JsonWriter, value: PMAPartyPerson?) {
        // Callers that need to write a null object wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written even for null values; whether those entries appear depends on the
        // writer's serializeNulls setting.
        writer.name("eidNumberOrUnified")
        nullableStringAdapter.toJson(writer, value.eidNumberOrUnified)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value.birthDate)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value.passportExpiryDate)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PMAPartyPerson)"
}
