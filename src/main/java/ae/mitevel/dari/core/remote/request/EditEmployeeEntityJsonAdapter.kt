/*
 * Converts EditEmployeeEntity to and from a JSON object with four required keys: email,
 * phoneNumber, userId and userRole. fromJson walks the object's keys and matches each one against
 * options by index. It reads the value through the shared string adapter or the long adapter, and
 * builds the entity only after every key has been seen. toJson writes the four keys back in a
 * fixed order. Both value adapters are obtained once from the Moshi instance passed in and reused
 * on every call.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class EditEmployeeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EditEmployeeEntity>() {
    /**
     * The order here fixes the indexes 0 to 3 that selectName returns and the when below branches
     * on; reordering these names without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber",
        "userId", "userRole")

    /**
     * One adapter serves all three string fields; the "email" argument does not limit it to that
     * property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "userId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EditEmployeeEntity {
        var email: String? = null
        var phoneNumber: String? = null
        var userId: Long? = null
        var userRole: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once, while an absent key is only
            // caught after endObject; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                2 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                3 -> userRole = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userRole", "userRole", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"email":"a","phoneNumber":"b","userRole":"c"} gets through the loop but throws
        // missingProperty for userId here.
        return EditEmployeeEntity(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            userRole = userRole ?: throw Util.missingProperty("userRole", "userRole", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EditEmployeeEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("userRole")
        stringAdapter.toJson(writer, value_.userRole)
        writer.endObject()
    }

    /**
     * The capacity 40 is exactly the length of "GeneratedJsonAdapter(EditEmployeeEntity)": 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EditEmployeeEntity").append(')')
    }
}
