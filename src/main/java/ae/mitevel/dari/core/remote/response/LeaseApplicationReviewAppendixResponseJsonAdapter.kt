/*
 * Converts LeaseApplicationReviewAppendixResponse to and from JSON with Moshi. When reading, it
 * collects id, appendixAr and appendixEn and records in a bit mask whether id was present, because
 * id has a default value in the constructor while the other two do not. If id is present, the
 * normal constructor is called; otherwise a reflective constructor that takes the mask fills in
 * the default. When writing, all three keys are emitted in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaseApplicationReviewAppendixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseApplicationReviewAppendixResponse>() {
    /**
     * The indexes of these names are the numbers matched in fromJson's when branches, so this
     * order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "appendixAr",
            "appendixEn")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appendixAr")

    @Volatile
    private var constructorRef: Constructor<LeaseApplicationReviewAppendixResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LeaseApplicationReviewAppendixResponse)"

    override fun fromJson(reader: JsonReader): LeaseApplicationReviewAppendixResponse {
        var id: Long? = null
        var appendixAr: String? = null
        var appendixEn: String? = null
        // All bits start set; bit 0 stands for id, and a set bit means the constructor should
        // apply id's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so {"id":null} passes
                    // null explicitly instead of taking the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> appendixAr = nullableStringAdapter.fromJson(reader)
                2 -> appendixEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The plain constructor is used only when bit 0 alone is cleared (mask -2); for example
        // {"appendixAr":"a"} leaves the mask at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return LeaseApplicationReviewAppendixResponse(
                id = id,
                appendixAr = appendixAr,
                appendixEn = appendixEn)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor:
                    Constructor<LeaseApplicationReviewAppendixResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the three properties in declaration order, then an int mask
                // and the default-constructor marker type, which is Kotlin's signature for the
                // constructor that applies default arguments; it must match the class's
                // properties.
                localConstructor = LeaseApplicationReviewAppendixResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, 
                    String::class.java, 
                    String::class.java, 
                    Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which parameters take their defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                appendixAr,
                appendixEn,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected, and all three keys are always written in order, including those
     * whose values are null.
     */
    override fun toJson(writer: JsonWriter, value: LeaseApplicationReviewAppendixResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("appendixAr")
        nullableStringAdapter.toJson(writer, value.appendixAr)
        writer.name("appendixEn")
        nullableStringAdapter.toJson(writer, value.appendixEn)
        writer.endObject()
    }
}
