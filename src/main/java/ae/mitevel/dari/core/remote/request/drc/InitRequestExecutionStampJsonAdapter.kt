/*
 * Converts InitRequestExecutionStamp to and from a JSON object with the keys applicationNumber and
 * applicationType. fromJson requires applicationNumber and records in mask0 whether
 * applicationType was read. If it was, the data class constructor is called directly. If not, a
 * defaults constructor found by reflection receives the mask so it can supply the missing value,
 * and that constructor is cached in constructorRef after its first lookup. toJson writes both keys
 * in a fixed order and rejects a null value.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class InitRequestExecutionStampJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitRequestExecutionStamp>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationNumber", "applicationType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "applicationNumber"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationType")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; threads that
     * race before it is set each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InitRequestExecutionStamp>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InitRequestExecutionStamp)"

    override fun fromJson(reader: JsonReader): InitRequestExecutionStamp {
        var applicationNumber: Long? = null
        var applicationType: String? = null
        // Bit mask passed to the defaults constructor: it starts with every bit set, and bit 1
        // (the second parameter, applicationType) is cleared once that key is read, which leaves
        // 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    applicationNumber = longAdapter.fromJson(reader)
                    if (applicationNumber == null) {
                        throw Util.unexpectedNull(
                            "applicationNumber", "applicationNumber", reader
                        )
                    }
                }

                1 -> {
                    applicationType = stringAdapter.fromJson(reader)
                    if (applicationType == null) {
                        throw Util.unexpectedNull(
                            "applicationType", "applicationType", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"applicationNumber":5,"applicationType":"X"} gives -1 and 0xfffffffd, which
        // equals 0xfffffffd, so this branch runs; {"applicationNumber":5} keeps mask0 at -1 and
        // takes the reflective branch with applicationType null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InitRequestExecutionStamp(
                applicationNumber = applicationNumber
                    ?: throw Util.missingProperty("applicationNumber", "applicationNumber", reader),
                applicationType = applicationType as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<InitRequestExecutionStamp> =
                this.constructorRef ?: InitRequestExecutionStamp::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                applicationNumber
                    ?: throw Util.missingProperty("applicationNumber", "applicationNumber", reader),
                applicationType,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitRequestExecutionStamp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applicationNumber")
        longAdapter.toJson(writer, value_.applicationNumber)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)
        writer.endObject()
    }
}
