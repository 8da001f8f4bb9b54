/*
 * Converts EtisalatLeadResponse to and from JSON with Moshi. fromJson walks the object's keys and
 * records in a bitmask which constructor parameters were supplied. It then picks either the
 * primary constructor or the reflective default-argument constructor. toJson writes the single key
 * back.
 */
package ae.mitevel.dari.core.remote.response.etisalat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EtisalatLeadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EtisalatLeadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("etisalatLeadId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "etisalatLeadId")

    /**
     * Cached default-argument constructor, looked up on first need; volatile so other threads see
     * it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EtisalatLeadResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EtisalatLeadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EtisalatLeadResponse {
        var etisalatLeadId: String? = null
        // All bits set means every parameter still takes its default, and each key read clears its
        // bit: {"etisalatLeadId":"x"} leaves -2, while {} leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    etisalatLeadId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Keys other than etisalatLeadId are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 cleared means every property was read, so the primary constructor can be used
        return if (mask0 == 1.inv()) {
            EtisalatLeadResponse(
                etisalatLeadId = etisalatLeadId
            )
        } else {
            // Reached when the key was absent. This constructor takes the values, the mask and a
            // marker, and applies the declared default for each set bit.
            val localConstructor: Constructor<EtisalatLeadResponse> = this.constructorRef
                ?: EtisalatLeadResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask -1, bit 0 is set, so etisalatLeadId receives its declared default instead
            // of the null passed here.
            localConstructor.newInstance(etisalatLeadId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EtisalatLeadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("etisalatLeadId")
        nullableStringAdapter.toJson(writer, value.etisalatLeadId)
        writer.endObject()
    }
}
