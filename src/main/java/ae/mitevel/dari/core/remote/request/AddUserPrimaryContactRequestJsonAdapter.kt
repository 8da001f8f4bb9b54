/*
 * Converts AddUserPrimaryContactRequest to and from a JSON object with the keys eidOrUnified,
 * email, mobile and dateOfBirth. When reading, each known key is stored in a local variable and
 * unknown keys are skipped. The request is built only after the object closes. The three string
 * fields must be present and non-null, while dateOfBirth may be missing or null. Writing always
 * emits all four keys, and an unset dateOfBirth is written as JSON null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class AddUserPrimaryContactRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddUserPrimaryContactRequest>() {
    /**
     * Each key's position in this list is the index that selectName returns and the branch it
     * takes in fromJson: 0 is eidOrUnified through 3 for dateOfBirth. Reordering the list sends
     * values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eidOrUnified", "email", "mobile", "dateOfBirth")
    /**
     * One non-null String adapter serves all three required text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eidOrUnified")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): AddUserPrimaryContactRequest? {
        var eidOrUnified: String? = null
        var email: String? = null
        var mobile: String? = null
        var dateOfBirth: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails here with unexpectedNull, before the
                // object has been fully read.
                0 -> eidOrUnified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eidOrUnified", "eidOrUnified", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                // A null value is accepted here, so an explicit null and a missing key both give a
                // null dateOfBirth.
                3 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, the name and its whole value are consumed, including any
                    // nested object or array, so the next hasNext starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key that never appeared leaves its variable null, which throws
        // missingProperty here.
        return AddUserPrimaryContactRequest(
            eidOrUnified = eidOrUnified ?: throw Util.missingProperty("eidOrUnified", "eidOrUnified", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            dateOfBirth = dateOfBirth,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddUserPrimaryContactRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eidOrUnified")
        stringAdapter.toJson(writer, value.eidOrUnified)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("dateOfBirth")
        nullableDateAdapter.toJson(writer, value.dateOfBirth)
        writer.endObject()
    }

    /**
     * The capacity of 50 only presizes the builder.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("AddUserPrimaryContactRequest")
        append(')')
    }
}
