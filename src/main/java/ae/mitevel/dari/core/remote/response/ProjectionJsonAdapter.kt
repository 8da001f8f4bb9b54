/*
 * Reads and writes Projection as a JSON object with key, value and type, where key and value must
 * be present and not null. While reading, a bitmask records whether type appeared. If it did, the
 * primary constructor is called directly. Otherwise a cached reflective constructor receives the
 * mask and fills in the declared default for type.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ProjectionJsonAdapter(moshi: Moshi) : JsonAdapter<Projection>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value",
        "type"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key"
    )
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "value"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Projection)"

    @Volatile
    private var constructorRef: Constructor<Projection>? = null

    override fun fromJson(reader: JsonReader): Projection {
        var key: String? = null
        var value_: Any? = null
        var type: String? = ""
        // Bits still set mark parameters that fall back to their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    key = stringAdapter.fromJson(reader)
                    // An explicit JSON null for key fails here with unexpectedNull, whereas an
                    // absent key fails later with missingProperty.
                    if (key == null) {
                        throw Util.unexpectedNull(
                            "key",
                            "key",
                            reader
                        )
                    }
                }

                1 -> {
                    value_ = anyAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader
                        )
                    }
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the bit for the third parameter, so the mask becomes -5 once
                    // type is seen, even if its value is null. An explicit null type therefore
                    // stays null instead of turning into the empty default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -5 means only bit 2 was cleared, so type came from the JSON. For example,
        // {"key":"a","value":true} leaves the mask at -1, so the reflective path runs and type
        // ends up "".
        if (mask0 == -5) {
            return Projection(
                key = key ?: throw Util.missingProperty(
                    "key",
                    "key",
                    reader
                ),
                value = value_ ?: throw Util.missingProperty(
                    "value__",
                    "value",
                    reader
                ),
                type = type
            )
        }
        // The synthetic constructor takes the three parameters, an int mask and a marker.
        // Concurrent first calls may each look it up, and the lookups yield equal constructors.
        val constructorRef =
            this.constructorRef ?: Projection::class.java.getDeclaredConstructor(
                String::class.java,
                Any::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 tells the constructor which parameters to replace with their defaults; the
        // trailing null fills the marker slot.
        return constructorRef.newInstance(
            key ?: throw Util.missingProperty(
                "key",
                "key",
                reader
            ),
            value_ ?: throw Util.missingProperty(
                "value__",
                "value",
                reader
            ),
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Projection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        // value is written through the Any adapter, so its JSON shape follows its runtime type.
        anyAdapter.toJson(writer, value_.value)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
