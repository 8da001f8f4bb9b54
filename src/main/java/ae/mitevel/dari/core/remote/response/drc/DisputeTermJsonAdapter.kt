/*
 * Converts DisputeTerm to and from a JSON object with the keys id, applicationId, term and
 * isExpert, none of them required. fromJson routes each known key to a nullable Long, String or
 * Boolean adapter made once from the given Moshi, skips unknown keys, and tracks the keys it saw
 * in a bit mask. With all four keys present, it calls the constructor directly. Otherwise it looks
 * up, by reflection, a constructor that also takes the mask, caches it in constructorRef, and lets
 * that constructor fill defaults for the missing keys. toJson writes every key in the same fixed
 * order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DisputeTermJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "applicationId", "term",
        "isExpert")

    /**
     * Shared by id and applicationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "term")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpert")

    /**
     * Set on the first read that lacks a key and reused after that. Concurrent first reads may
     * each store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DisputeTerm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DisputeTerm)"

    override fun fromJson(reader: JsonReader): DisputeTerm {
        var id: Long? = null
        var applicationId: Long? = null
        var term: String? = null
        var isExpert: Boolean? = null
        // Bits left set mark properties missing from the JSON; those take their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    term = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // isExpert clears bit 3, just as id, applicationId and term clear bits 0, 1
                    // and 2.
                    isExpert = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For {"id":5,"term":"x"}, bits 0 and 2 clear and the mask is 0xfffffffa. The else branch
        // then gives applicationId and isExpert their defaults, which are null, so the result
        // matches passing null.
        return if (mask0 == 0xfffffff0.toInt()) {
            DisputeTerm(
                id = id,
                applicationId = applicationId,
                term = term,
                isExpert = isExpert
            )
        } else {
            val localConstructor: Constructor<DisputeTerm> = this.constructorRef ?:
            DisputeTerm::class.java.getDeclaredConstructor(Long::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                applicationId,
                term,
                isExpert,
                mask0,
                null
            )
        }
    }

    /**
     * Null properties are handed to the nullable adapters; only a null DisputeTerm itself throws.
     */
    override fun toJson(writer: JsonWriter, value: DisputeTerm?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("term")
        nullableStringAdapter.toJson(writer, value.term)
        writer.name("isExpert")
        nullableBooleanAdapter.toJson(writer, value.isExpert)
        writer.endObject()
    }
}
