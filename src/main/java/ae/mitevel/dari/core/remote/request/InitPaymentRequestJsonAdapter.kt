/*
 * Converts InitPaymentRequest to and from a JSON object whose keys differ from the property names:
 * responseURL maps to successRedirectionUrl, and errorURL maps to errorRedirectionUrl. fromJson
 * reads both keys through one string adapter and fails if either value is null or absent. toJson
 * writes the values back under the JSON names.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class InitPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitPaymentRequest>() {
    /**
     * These are JSON key names, not property names; indexes 0 and 1 must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseURL", "errorURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "successRedirectionUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): InitPaymentRequest {
        var successRedirectionUrl: String? = null
        var errorRedirectionUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property and the JSON key, such as
                // successRedirectionUrl and responseURL, so the failure can be traced from either
                // side.
                0 -> successRedirectionUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successRedirectionUrl", "responseURL", reader)
                1 -> errorRedirectionUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorRedirectionUrl", "errorURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body carrying only responseURL passes the loop but fails here on errorRedirectionUrl.
        return InitPaymentRequest(
                successRedirectionUrl = successRedirectionUrl ?: throw Util.missingProperty("successRedirectionUrl", "responseURL", reader),
                errorRedirectionUrl = errorRedirectionUrl ?: throw Util.missingProperty("errorRedirectionUrl", "errorURL", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: InitPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseURL")
        stringAdapter.toJson(writer, value_.successRedirectionUrl)
        writer.name("errorURL")
        stringAdapter.toJson(writer, value_.errorRedirectionUrl)
        writer.endObject()
    }

    /**
     * 40 is the length of "GeneratedJsonAdapter(InitPaymentRequest)": 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InitPaymentRequest").append(')')
    }
}
