/*
 * Reads and writes ProfileEnabledService as a JSON object with the single key
 * updateCustomerDataEnabled. fromJson keeps the value in a nullable local so that a missing key
 * can be detected and reported through Util.missingProperty after the object ends. A JSON null
 * instead throws at once through unexpectedNull.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileEnabledServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileEnabledService>() {
    /**
     * selectName returns 0 for this key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateCustomerDataEnabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "updateCustomerDataEnabled")

    override fun fromJson(reader: JsonReader): ProfileEnabledService? {
        var updateCustomerDataEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateCustomerDataEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateCustomerDataEnabled", "updateCustomerDataEnabled", reader)
                -1 -> {
                    // Skips any other key together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an empty object {} reaches this point with the local still null, so it
        // throws.
        return ProfileEnabledService(
            updateCustomerDataEnabled = updateCustomerDataEnabled ?: throw Util.missingProperty(
                    "updateCustomerDataEnabled", "updateCustomerDataEnabled", reader),
        )
    }


    override fun toJson(writer: JsonWriter, value: ProfileEnabledService?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("updateCustomerDataEnabled")
        booleanAdapter.toJson(writer, value.updateCustomerDataEnabled)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ProfileEnabledService").append(')')
        }
    }
}
