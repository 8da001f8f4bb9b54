/*
 * Converts CorelationTypeResponse to and from a JSON object with the keys "key" and "value". A
 * single String adapter from Moshi handles both fields. fromJson requires both fields: an explicit
 * null fails as soon as it is read, while a missing key fails only after the whole object is
 * consumed.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorelationTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorelationTypeResponse>() {
    /**
     * Index 0 is "key" and 1 is "value", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    override fun fromJson(reader: JsonReader): CorelationTypeResponse? {
        var _reader: JsonReader = reader
        reader.beginObject()
        var key: String? = null
        var value_: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(_reader) ?: run {
                        throw Util.unexpectedNull(
                            "key", "key",
                            _reader
                        )
                    }
                }

                1 -> {
                    // The error names the property "value__" and the JSON key "value"; e.g.
                    // {"key":"a","value":null} throws at this point.
                    value_ = stringAdapter.fromJson(_reader) ?: run {
                        throw Util.unexpectedNull(
                            "value__", "value",
                            _reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Input such as {"key":"a"} passes the loop but throws here with missingProperty for
        // "value".
        return CorelationTypeResponse(
            key = key ?: throw Util.missingProperty("key", "key", _reader),
            value = value_ ?: throw Util.missingProperty(
                "value__", "value",
                _reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CorelationTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for "CorelationTypeResponse" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CorelationTypeResponse").append(')')
    }
}
