/*
 * Converts ThinkPropContainer to and from JSON with Moshi, handing each property to an adapter
 * built once from the Moshi instance. fromJson stores each recognised value and clears that
 * property's bit in a mask. The mask then picks the primary constructor or a reflective defaults
 * constructor cached in constructorRef. toJson writes the three properties in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ThinkPropContainerJsonAdapter
    (
    moshi: Moshi,
) : JsonAdapter<ThinkPropContainer>() {

    // The order of these names fixes the indexes selectName returns: 0 is code, 1 is
    // responseMessage and 2 is data; any other name yields -1.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "responseMessage", "data")

    @Suppress("unused")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "code"
    )

    @Suppress("unused")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "responseMessage"
    )

    // Builds the List<ThinkPropDetails> type so the list adapter knows its element type; elements
    // are read by whatever adapter Moshi supplies for ThinkPropDetails.
    @Suppress("unused")
    private val nullableListOfThinkPropDetailsAdapter: JsonAdapter<List<ThinkPropDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ThinkPropDetails::class.java
            ),
            emptySet(),
            "data"
        )

    // Filled on the first lookup and reused after that; @Volatile makes a stored reference visible
    // to other threads sharing this adapter.
    @Suppress("unused")
    @Volatile
    private var constructorRef: Constructor<ThinkPropContainer>? = null

    override fun fromJson(reader: JsonReader): ThinkPropContainer? {
        var code: Int? = null
        var responseMessage: String? = null
        var data: List<ThinkPropDetails>? = null
        // Starts with every bit set, so every parameter still takes its default; bits 0x1, 0x2 and
        // 0x4 are cleared as the matching names are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as null; if a name repeats, the later value overwrites
                    // the earlier one.
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    responseMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableListOfThinkPropDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the defaults constructor with the mask.
        return if (mask0 == -8 ) {
            ThinkPropContainer(
                code = code,
                responseMessage = responseMessage,
                data = data
            )
        } else {
            // Example: a body holding only code gives mask0 = -1 and ~0x1 = -2, so responseMessage
            // and data keep their bits and get their declared defaults, which are null here.
            val localConstructor: Constructor<ThinkPropContainer> = this.constructorRef ?:
             ThinkPropContainer::class.java.getDeclaredConstructor(Int::class.javaObjectType,String::class.java,List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {this.constructorRef = it }
            localConstructor.newInstance(
                code,
                responseMessage,
                data,
                mask0,
                null
            )
        }
    }

    // A null value throws instead of being written as JSON null.
    override fun toJson(writer: JsonWriter, value_: ThinkPropContainer?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("responseMessage")
        nullableStringAdapter.toJson(writer, value_.responseMessage)
        writer.name("data")
        nullableListOfThinkPropDetailsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    // A capacity of 40 matches the result's length: 21 characters of prefix, 18 of the class name
    // and 1 for the parenthesis.
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ThinkPropContainer").append(')') }
}
