/*
 * Reads and writes UpdateFeedbackSystemRequest as a JSON object with "applicationId" and
 * "happinessMeter". applicationId has no default, so its absence always fails. happinessMeter is
 * the second constructor parameter, and bit 1 of a mask tracks whether it was read. If it was
 * read, fromJson calls the plain constructor; if not, it calls a cached, reflected
 * default-argument constructor that fills in the default. toJson always writes both keys.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateFeedbackSystemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateFeedbackSystemRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationId", "happinessMeter")

    /**
     * Built for the primitive long type, so a JSON null is returned as null and caught by the
     * check below, not turned into zero.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "happinessMeter")

    @Volatile
    private var constructorRef: Constructor<UpdateFeedbackSystemRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateFeedbackSystemRequest {
        var applicationId: Long? = null
        // Placeholder: when happinessMeter is absent, bit 1 stays set and the constructor uses its
        // default of true instead.
        var happinessMeter: Boolean? = false
        // Only bit 1 matters here, because applicationId has no default and never touches the
        // mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }
                1 -> {
                    happinessMeter = booleanAdapter.fromJson(reader)
                    if (happinessMeter == null) {
                        throw Util.unexpectedNull("happinessMeter", "happinessMeter", reader)
                    }
                    // -1 and 0xfffffffd gives -3, clearing only bit 1 for the second parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"applicationId":5,"happinessMeter":false} leaves the mask at -3, so the direct
        // constructor gets both values.
        if (mask0 == 0xfffffffd.toInt()) {

            return UpdateFeedbackSystemRequest(
                applicationId = applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader
                ),
                happinessMeter = happinessMeter!!
            )
        } else {
            // Example: {"applicationId":5} keeps the mask at -1, so this reflected path builds the
            // object with happinessMeter set to true.
            val localConstructor: Constructor<UpdateFeedbackSystemRequest> =
                constructorRef ?: UpdateFeedbackSystemRequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // applicationId is still checked for absence here, because the mask path does not
            // cover required parameters.
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                happinessMeter,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateFeedbackSystemRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        // The value is written as a JSON number from the Long, with no string conversion.
        longAdapter.toJson(writer, value.applicationId)
        writer.name("happinessMeter")
        booleanAdapter.toJson(writer, value.happinessMeter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateFeedbackSystemRequest)"
    }
}
