/*
 * Reads and writes PostValidationPropertyDetails as JSON with plotID and applicationNumbers keys.
 * Because applicationNumbers has a Kotlin default, fromJson records in a bit mask whether that key
 * appeared. It calls the primary constructor only if it did; otherwise it calls the defaults-aware
 * constructor, found by reflection and cached in constructorRef.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostValidationPropertyDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PostValidationPropertyDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plotID", "applicationNumbers")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "plotID")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "applicationNumbers")

    /**
     * Filled on first use; Volatile makes the stored reference visible across threads, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostValidationPropertyDetails>? = null

    override fun fromJson(reader: JsonReader): PostValidationPropertyDetails {
        var plotID: Long? = null

        var applicationNumbers: List<String>? = null
        // Each set bit asks the defaults constructor to use a parameter's default, so starting at
        // -1 marks all parameters as defaulted. Bit 1, with value 2, belongs to
        // applicationNumbers.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> plotID = nullableLongAdapter.fromJson(reader)

                1 -> {
                    applicationNumbers = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 1 gives -3, which means the key was present even if its value
                    // was JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"plotID":5} leaves mask0 at -1 and takes the else branch, so
        // applicationNumbers gets its default. With both keys present, mask0 is -3 and the direct
        // call runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return PostValidationPropertyDetails(plotID, applicationNumbers)
        } else {
            // Fall back to the synthetic defaults constructor when applicationNumbers was absent
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PostValidationPropertyDetails::class.java.getDeclaredConstructor(java.lang.Long::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which defaults to apply, and the trailing null fills
            // its marker parameter.
            return localConstructor.newInstance(plotID, applicationNumbers, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PostValidationPropertyDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("plotID")
        nullableLongAdapter.toJson(writer, value.plotID)

        writer.name("applicationNumbers")
        nullableListOfStringAdapter.toJson(writer, value.applicationNumbers)

        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PostValidationPropertyDetails").append(')')
    }
}
