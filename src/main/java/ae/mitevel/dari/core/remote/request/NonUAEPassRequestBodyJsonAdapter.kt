/*
 * Converts NonUAEPassRequestBody to and from a JSON object holding two required strings, password
 * and email. fromJson takes them in either order, skips any other key and fails on a missing or
 * null one. toJson writes password, then email.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written by hand in the style of the generated adapters (no annotation processor runs here).
 */
class NonUAEPassRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NonUAEPassRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password", "email")

    /**
     * One String adapter serves both keys. An empty string passes, because only null or absence is
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = buildString(45) {
        // The text names only the class, never the values it holds.
        append("GeneratedJsonAdapter(").append("NonUAEPassRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): NonUAEPassRequestBody {
        var password: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON number here is accepted and read as its text, so 123 becomes "123"; a
                // boolean or an object fails.
                0 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"email": "a"} the loop finishes with password unset, and this line fails on
        // password before email is checked.
        return NonUAEPassRequestBody(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonUAEPassRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
