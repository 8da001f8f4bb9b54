/*
 * Reads and writes AddExpertReportsRequest as a JSON object with the keys applicationId, term and
 * id. fromJson collects the three values in any key order and skips unknown keys. It rejects a
 * missing or null applicationId or term, while id alone may be absent or null. Whether id appeared
 * decides which constructor builds the result, and toJson writes all three keys in declaration
 * order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AddExpertReportsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddExpertReportsRequest>() {

    private val options = JsonReader.Options.of("applicationId", "term", "id")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "term")

    /**
     * Uses the boxed Long type, so a JSON null for id reads as null instead of failing.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<AddExpertReportsRequest>? = null

    override fun fromJson(reader: JsonReader): AddExpertReportsRequest {
        var applicationId: Long? = null
        var term: String? = null
        var id: Long? = null
        // The bit with value 4 tracks id. It is cleared whenever the key appears, even with a null
        // value, which gives -1 and ~4 = -5.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw unexpectedNull("applicationId", "applicationId", reader)
                1 -> term = stringAdapter.fromJson(reader) ?: throw unexpectedNull("term", "term", reader)
                2 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id appeared, the mask is -5 and the primary constructor takes the value that was
        // read. If id is absent, the mask stays -1, and the defaults constructor then applies id's
        // declared default, null.
        return if (mask == -5) {
            if (applicationId == null) throw missingProperty("applicationId", "applicationId", reader)
            if (term == null) throw missingProperty("term", "term", reader)
            AddExpertReportsRequest(applicationId, term, id)
        } else {
            (constructorRef ?: (AddExpertReportsRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })).newInstance(applicationId ?: throw missingProperty("applicationId", "applicationId", reader), term ?: throw missingProperty("term", "term", reader), id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AddExpertReportsRequest?) {
        // Accepts only non-null values; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("term")
        stringAdapter.toJson(writer, value.term)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddExpertReportsRequest)"
}
