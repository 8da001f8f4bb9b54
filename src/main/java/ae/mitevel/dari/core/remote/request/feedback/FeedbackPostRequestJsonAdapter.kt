/*
 * Converts FeedbackPostRequest to and from a JSON object with the keys "advance" and "responses".
 * fromJson reads the keys in any order and skips unknown ones. It uses a bitmask to record whether
 * advance appeared; if it did not, a reflected default-argument constructor lets the class supply
 * its own value for advance. responses is required on both paths, and toJson always writes both
 * keys.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackPostRequest>() {

    /**
     * selectName returns 0 for "advance" and 1 for "responses", which must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("advance", "responses")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "advance")

    private val feedbackUserResponseAdapter: JsonAdapter<FeedbackUserResponse> =
        moshi.adapter(FeedbackUserResponse::class.java, emptySet(), "responses")

    /**
     * Caches the reflected constructor; concurrent first calls may each look it up, and whichever
     * write lands is reused.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackPostRequest>? = null

    override fun fromJson(reader: JsonReader): FeedbackPostRequest {
        // Placeholder only: when advance is absent, bit 0 stays set and the constructor replaces
        // this false with its default.
        var advance: Boolean? = false
        var responses: FeedbackUserResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advance = booleanAdapter.fromJson(reader)
                    if (advance == null) {
                        throw Util.unexpectedNull("advance", "advance", reader)
                    }
                    // Clears bit 0 only after the null check, so -1 and 0xfffffffe gives -2 only
                    // for a non-null advance.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    responses = feedbackUserResponseAdapter.fromJson(reader)
                    if (responses == null) {
                        throw Util.unexpectedNull("responses", "responses", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The mask is -2 only when advance was read, so the plain constructor gets every argument.
        if (mask0 == 0xfffffffe.toInt()) {

            return FeedbackPostRequest(
                advance = advance!!,
                responses = responses ?: throw Util.missingProperty(
                    "responses",
                    "responses",
                    reader
                )
            )
        } else {
            val localConstructor: Constructor<FeedbackPostRequest> =
                constructorRef ?: FeedbackPostRequest::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    FeedbackUserResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // With mask -1, bit 0 selects the default for advance; the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                advance,
                responses ?: throw Util.missingProperty("responses", "responses", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackPostRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advance")
        booleanAdapter.toJson(writer, value.advance)
        writer.name("responses")
        feedbackUserResponseAdapter.toJson(writer, value.responses)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackPostRequest)"
    }
}
