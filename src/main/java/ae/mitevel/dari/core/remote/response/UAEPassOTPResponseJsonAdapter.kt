/*
 * Converts UAEPassOTPResponse to and from JSON with Moshi. Reading matches each key against a
 * fixed option table by index, keeps its value in a local, skips unknown keys, and builds the
 * object only after the closing brace. Writing emits all three keys in a fixed order. pinId and
 * mobileNumber go through a non-null string adapter and fail on a JSON null or a missing key,
 * while unifiedNumber uses a nullable adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UAEPassOTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UAEPassOTPResponse>() {
    /**
     * The index order here (0 pinId, 1 mobileNumber, 2 unifiedNumber) must match the branches of
     * the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pinId", "mobileNumber", "unifiedNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pinId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "unifiedNumber")

    override fun fromJson(reader: JsonReader): UAEPassOTPResponse {
        reader.beginObject()
        var pinId: String? = null
        var mobileNumber: String? = null
        var unifiedNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pinId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinId", "pinId", reader)
                1 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                2 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and value are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key absent from the input leaves its local null, so a missing required field throws
        // missingProperty here.
        return UAEPassOTPResponse(
            pinId = pinId ?: throw Util.missingProperty("pinId", "pinId", reader),
            mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader),
            unifiedNumber = unifiedNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: UAEPassOTPResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pinId")
        stringAdapter.toJson(writer, value.pinId)
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UAEPassOTPResponse)"
}
