/*
 * Converts HomePropertiesRequest to and from JSON, and keeps Kotlin's default for pageSize when
 * that key is absent. fromJson records in mask0 whether pageSize appeared. If it did, the data
 * class constructor is called directly. If not, a constructor that also takes the bit mask is
 * looked up by reflection, cached in constructorRef, and left to fill in the default. toJson
 * always writes both keys.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class HomePropertiesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HomePropertiesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageNumber", "pageSize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "pageNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageSize")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; two threads
     * racing here at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomePropertiesRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HomePropertiesRequest {
        var pageNumber: Int? = null
        var pageSize: Int? = null
        // Every bit starts set, meaning "use the default"; bit 1 stands for pageSize, the only
        // parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                1 -> {
                    // A JSON null still counts as supplied, so it clears the bit just as a number
                    // does.
                    pageSize = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, so pageSize was present. Example:
        // {"pageNumber":2,"pageSize":null} takes this branch with pageSize null, while
        // {"pageNumber":2} leaves mask0 at -1 and goes to the reflective branch.
        if (mask0 == -3) {
            return HomePropertiesRequest(
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize = pageSize
            )
        } else {
            // The parameter types are pageNumber's int, pageSize's Integer, the int mask and the
            // marker, in the same order as the newInstance arguments below.
            val localConstructor = this.constructorRef
                ?: HomePropertiesRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask still has bit 1 set here, so the constructor ignores the null passed for
            // pageSize and applies its declared default; a missing pageNumber is rejected before
            // the call.
            return localConstructor.newInstance(
                pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: HomePropertiesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNumber")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.endObject()
    }

    /**
     * 43 is the length of the built string: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("HomePropertiesRequest").append(')')
    }
}
