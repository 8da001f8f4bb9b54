/*
 * Reads and writes FeedbackSelected as {"selected": bool}. An absent key must fall back to the
 * data class default, so fromJson counts presence in a bitmask. It calls the plain constructor
 * when the key was read and otherwise a cached, reflected default-argument constructor. toJson
 * always writes the key.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackSelectedJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackSelected>() {

    private val options: JsonReader.Options = JsonReader.Options.of("selected")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<FeedbackSelected>? = null

    override fun fromJson(reader: JsonReader): FeedbackSelected {
        // This false is never used as the result: if the key is missing, bit 0 makes the
        // constructor use true instead.
        var selected: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                    // -1 and 0xfffffffe gives -2, which records that selected was read and passed
                    // the null check.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"selected":false} leaves the mask at -2 and builds FeedbackSelected(false)
        // directly.
        if (mask0 == 0xfffffffe.toInt()) {

            return FeedbackSelected(
                selected = selected!!
            )
        } else {
            // Example: {} keeps the mask at -1, so this path runs and bit 0 gives selected its
            // default of true.
            val localConstructor: Constructor<FeedbackSelected> =
                constructorRef ?: FeedbackSelected::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                selected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackSelected?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackSelected)"
    }
}
