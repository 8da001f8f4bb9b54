/*
 * Converts ContractReturn to and from a JSON object with the keys applicationId and returnReason,
 * using a Moshi Long adapter and a nullable String adapter. fromJson reads the keys in any order
 * and keeps the last value seen for each. It then builds the result either directly or through
 * Kotlin's defaults constructor, depending on a bit mask of which optional keys appeared. toJson
 * writes both fields in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ContractReturnJsonAdapter(moshi: Moshi) : JsonAdapter<ContractReturn>() {

    private val options = JsonReader.Options.of("applicationId", "returnReason")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "returnReason")

    @Volatile
    private var constructorRef: Constructor<ContractReturn>? = null

    override fun fromJson(reader: JsonReader): ContractReturn {
        var applicationId: Long? = null
        var returnReason: String? = null
        // Every bit starts set, and reading returnReason clears the bit with value 2, so -1
        // becomes -3.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of being treated as an absent key.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw unexpectedNull("applicationId", "applicationId", reader)
                1 -> {
                    returnReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means returnReason appeared, so the plain constructor is used. Otherwise
        // the mask stays -1 and tells the defaults constructor to apply ContractReturn's own
        // default for returnReason. applicationId has no bit and must always appear.
        return if (mask == -3) {
            if (applicationId == null) throw missingProperty("applicationId", "applicationId", reader)
            ContractReturn(applicationId, returnReason)
        } else {
            (constructorRef ?: (ContractReturn::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })).newInstance(applicationId ?: throw missingProperty("applicationId", "applicationId", reader), returnReason, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContractReturn?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("returnReason")
        nullableStringAdapter.toJson(writer, value.returnReason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContractReturn)"
}
