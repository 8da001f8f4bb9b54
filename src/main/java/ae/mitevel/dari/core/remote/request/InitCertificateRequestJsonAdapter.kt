/*
 * Converts InitCertificateRequest to and from JSON. The required applicationType is read through a
 * string adapter, and the optional elmsPropertyId through a nullable long adapter. fromJson clears
 * a bit in mask0 when elmsPropertyId is present. With that bit cleared it calls the data class
 * constructor directly; otherwise it calls a reflectively found constructor that applies the
 * Kotlin default, and caches that constructor in constructorRef. toJson writes both keys in
 * declaration order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class InitCertificateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InitCertificateRequest>() {
    /**
     * selectName returns 0 for applicationType, 1 for elmsPropertyId and -1 for anything else,
     * which is what the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationType",
        "elmsPropertyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "applicationType")

    /**
     * Object type rather than primitive, so a JSON null can be read into elmsPropertyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "elmsPropertyId")

    /**
     * Filled on the first read that lacks elmsPropertyId and reused afterwards; volatile makes the
     * cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<InitCertificateRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): InitCertificateRequest {
        var applicationType: String? = null
        var elmsPropertyId: Long? = null
        // -1 has all bits set; bit 1 marks elmsPropertyId as still needing its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                1 -> {
                    // Clearing bit 1 turns -1 into -3 whether the value read is a number or null.
                    elmsPropertyId = nullableLongAdapter.fromJson(reader)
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
        // Example: {"applicationType":"x","elmsPropertyId":5} gives mask0 -3 and a direct call;
        // {"applicationType":"x"} keeps -1 and uses the reflective path.
        if (mask0 == -3) {
            return InitCertificateRequest(
                applicationType = applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                elmsPropertyId = elmsPropertyId
            )
        } else {
            // Looks up the constructor taking String, Long, the int mask and the
            // default-constructor marker; the argument order below must match this list.
            val localConstructor = this.constructorRef
                ?: InitCertificateRequest::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // A missing applicationType throws before the call; elmsPropertyId is passed as null,
            // and the set bit tells the constructor to use its default.
            return localConstructor.newInstance(
                applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                elmsPropertyId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: InitCertificateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)
        writer.name("elmsPropertyId")
        nullableLongAdapter.toJson(writer, value_.elmsPropertyId)
        writer.endObject()
    }

    /**
     * 44 is the length of "GeneratedJsonAdapter(InitCertificateRequest)": 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InitCertificateRequest").append(')')
    }
}
