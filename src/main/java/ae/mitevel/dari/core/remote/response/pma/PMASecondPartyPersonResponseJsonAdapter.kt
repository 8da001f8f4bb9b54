/*
 * Turns a JSON object into a PMASecondPartyPersonResponse and back. nameEn is the one required
 * field, and every other field may be absent or null. fromJson reads names in any order and
 * matches each one by its position in the options table. If a name repeats, the last value seen
 * wins, and the response is built once the object closes. toJson writes all eleven fields back in
 * a fixed order. The three child adapters are fetched once from the Moshi instance at construction
 * and reused on every call.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PMASecondPartyPersonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PMASecondPartyPersonResponse>() {

    /**
     * The position of each name here is the number fromJson switches on, so reordering or
     * inserting a name means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "eidNumberOrUnified",
        "nameEn",
        "nameAr",
        "phone",
        "email",
        "rejectionReason",
        "nationalityEn",
        "nationalityAr",
        "birthDate",
        "passportIssueDate",
        "passportExpiryDate"
    )

    /**
     * One nullable String adapter serves all seven optional text fields; the trailing name
     * argument only labels the property in Moshi's error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "eidNumberOrUnified")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "nameEn")

    /**
     * Date parsing and formatting come from whatever Date adapter the given Moshi instance
     * supplies, and all three date fields share it.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "birthDate")

    override fun fromJson(reader: JsonReader): PMASecondPartyPersonResponse {
        var eidNumberOrUnified: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var phone: String? = null
        var email: String? = null
        var rejectionReason: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var birthDate: Date? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eidNumberOrUnified = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for nameEn fails here at once, while an absent nameEn is
                // caught only after the whole object has been read.
                1 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "nameEn", reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                6 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                7 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                8 -> birthDate = nullableDateAdapter.fromJson(reader)
                9 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                10 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PMASecondPartyPersonResponse(
            eidNumberOrUnified = eidNumberOrUnified,
            nameEn = nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
            nameAr = nameAr,
            phone = phone,
            email = email,
            rejectionReason = rejectionReason,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            birthDate = birthDate,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: PMASecondPartyPersonResponse?) {
        // Writing a null response is refused; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still given a name here; whether they reach the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("eidNumberOrUnified")
        nullableStringAdapter.toJson(writer, value_.eidNumberOrUnified)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PMASecondPartyPersonResponse)"
}
