/*
 * Converts JSON objects to FetchedRepresentativeResponse values and back through Moshi, reading
 * and writing each field by hand. The options table fixes the order of the ten recognized keys.
 * fromJson maps each index that selectName returns to one local variable, so the table and the
 * when branches must stay in step. Three delegate adapters come from the supplied Moshi instance
 * once, at construction, and every field of their type reuses them: one for strings, one for boxed
 * Longs and one for Dates. toJson writes the same ten keys in the same order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class FetchedRepresentativeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchedRepresentativeResponse>() {
    /**
     * A name's position here is the index selectName returns, so eid is 0 and phoneNumber is 9.
     * Inserting or reordering a key shifts every later index and requires matching changes to the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "eid",
            "userId",
            "eidExpiryDate",
            "eidIssueDate",
            "email",
            "nameAr",
            "nameEn",
            "nationalityAr",
            "nationalityEn",
            "phoneNumber",
        )
    /**
     * The "eid" argument is only the field label passed to Moshi. This single adapter reads and
     * writes all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eid",
        )
    /**
     * javaObjectType requests java.lang.Long instead of primitive long, so the adapter's type can
     * hold null for a missing or null userId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "userId",
        )
    /**
     * Date conversion comes from whatever Date adapter the Moshi instance provides. Both
     * eidExpiryDate and eidIssueDate go through it.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "eidExpiryDate",
        )

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): FetchedRepresentativeResponse {
        reader.beginObject()
        // A key absent from the input leaves its variable null, and no field is required. An empty
        // object {} therefore yields a response with all ten properties null.
        var eid: String? = null
        var userId: Long? = null
        var eidExpiryDate: Date? = null
        var eidIssueDate: Date? = null
        var email: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var phoneNumber: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it. The name and
                    // then its value must both be skipped, or the next iteration would read out of
                    // step.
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
                    eidExpiryDate = nullableDateAdapter.fromJson(reader)
                }

                3 -> {
                    eidIssueDate = nullableDateAdapter.fromJson(reader)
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
            }
        }
        // Called only after hasNext reports no more pairs, which closes the object that
        // beginObject opened.
        reader.endObject()
        return FetchedRepresentativeResponse(
            eid = eid,
            userId = userId,
            eidExpiryDate = eidExpiryDate,
            eidIssueDate = eidIssueDate,
            email = email,
            nameAr = nameAr,
            nameEn = nameEn,
            nationalityAr = nationalityAr,
            nationalityEn = nationalityEn,
            phoneNumber = phoneNumber,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FetchedRepresentativeResponse?,
    ) {
        // A null response is rejected here. Callers that need to write null should wrap this
        // adapter with nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A name is written for every property. Null properties are handed to the delegate
        // adapters, so whether a null key appears in the output depends on those adapters and on
        // the writer's null settings.
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("eidExpiryDate")
        nullableDateAdapter.toJson(writer, value.eidExpiryDate)
        writer.name("eidIssueDate")
        nullableDateAdapter.toJson(writer, value.eidIssueDate)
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
        writer.endObject()
    }

    /**
     * The capacity 51 equals the result length: 21 characters for "GeneratedJsonAdapter(", 29 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FetchedRepresentativeResponse").append(')')
    }
}
