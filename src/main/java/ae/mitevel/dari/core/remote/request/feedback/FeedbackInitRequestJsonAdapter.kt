/*
 * Converts FeedbackInitRequest to and from a JSON object with the keys "advance" and
 * "embeddedData". The boolean and the nested object are handed to adapters resolved from Moshi. A
 * one-bit mask records whether "advance" was read. That bit chooses between the primary
 * constructor and a cached reflective call to the default-argument constructor, which fills in the
 * declared default.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

class FeedbackInitRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedbackInitRequest>() {
    /**
     * Index 0 is "advance" and index 1 is "embeddedData", matching the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "advance",
        "embeddedData",
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "advance",
    )

    /**
     * Uses whatever adapter Moshi resolves for EmbeddedData; errors from parsing the nested object
     * propagate to the caller unchanged.
     */
    val embeddedDataAdapter: JsonAdapter<EmbeddedData> = moshi.adapter(
        EmbeddedData::class.java,
        emptySet(),
        "embeddedData",
    )

    /**
     * Filled on the first read that lacks "advance" and reused after that.
     */
    @Volatile
    var constructorRef: Constructor<FeedbackInitRequest>? = null

    override fun fromJson(reader: JsonReader): FeedbackInitRequest {
        // This starting value never decides the result. If the key is absent, bit 0 stays set and
        // the constructor applies the declared default instead of this argument.
        var advance: Boolean? = false
        var embeddedData: EmbeddedData? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    advance = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "advance",
                            "advance",
                            reader,
                        )
                    mask = mask and 1.inv()
                }
                // There is no mask bit here because embeddedData has no default; if it is absent,
                // construction throws missingProperty.
                1 -> embeddedData = embeddedDataAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "embeddedData",
                        "embeddedData",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "advance" was read: use the primary constructor directly
        return if (mask == -2) {
            // For example, reading "advance" turns the mask from -1 into -1 & ~1 = -2. The cast
            // cannot fail, because a null value would already have thrown.
            FeedbackInitRequest(
                advance = advance as Boolean,
                embeddedData = embeddedData
                    ?: throw missingProperty(
                        "embeddedData",
                        "embeddedData",
                        reader,
                    ),
            )
        } else {
            // This branch runs when "advance" was absent and the mask is still -1. The set bit 0
            // makes the constructor use the default false and disregard the advance value passed
            // to it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: FeedbackInitRequest::class.java
                .getDeclaredConstructor(
                    Boolean::class.java,
                    EmbeddedData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                advance,
                embeddedData
                    ?: throw missingProperty(
                        "embeddedData",
                        "embeddedData",
                        reader,
                    ),
                mask,
                null,
            )
        }
    }

    /**
     * Always writes both keys, including "advance" when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackInitRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("advance")
        booleanAdapter.toJson(writer, value_.advance)
        writer.name("embeddedData")
        embeddedDataAdapter.toJson(writer, value_.embeddedData)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of "GeneratedJsonAdapter(FeedbackInitRequest)": 21 + 19
     * + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FeedbackInitRequest").append(')')
    }
}
