/*
 * Converts ValidationMessagesResponse to and from a JSON object of three optional fields. fromJson
 * records in a bit mask which keys were present. If all three were seen, it calls the plain
 * constructor. Otherwise it calls a reflected Kotlin default-argument constructor, which fills the
 * missing fields from their declared defaults. That constructor is looked up once and cached in
 * constructorRef for later calls.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidationMessagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationMessagesResponse>() {

    private val options = JsonReader.Options.of("failureMessage", "failureCode", "applicationNumbers")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "failureMessage")

    /**
     * Built from a parameterized List<String> type so Moshi picks a collection adapter for the
     * String elements.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "applicationNumbers")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads racing on the
     * first lookup just resolve it twice.
     */
    @Volatile
    private var constructorRef: Constructor<ValidationMessagesResponse>? = null

    override fun fromJson(reader: JsonReader): ValidationMessagesResponse {
        var failureMessage: String? = null
        var failureCode: String? = null
        var applicationNumbers: List<String>? = null
        // Each present property clears its bit; remaining bits select constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    failureCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    applicationNumbers = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the three low bits cleared, meaning every property was present.
        // For example, if only failureCode is present, mask0 ends as 0xfffffffd. Bits 0 and 2 stay
        // set, so the reflective branch applies the defaults for failureMessage and
        // applicationNumbers.
        return if (mask0 == 0xfffffff8.toInt()) {
            ValidationMessagesResponse(
                failureMessage = failureMessage,
                failureCode = failureCode,
                applicationNumbers = applicationNumbers
            )
        } else {
            // The parameter list repeats the three declared field types, followed by the int mask
            // and the marker type that Kotlin appends to default-argument constructors.
            val localConstructor = constructorRef ?:
                ValidationMessagesResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter, and values passed for fields whose bit
            // is still set are replaced by their defaults.
            localConstructor.newInstance(
                failureMessage,
                failureCode,
                applicationNumbers,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidationMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("failureMessage")
        nullableStringAdapter.toJson(writer, value_.failureMessage)
        writer.name("failureCode")
        nullableStringAdapter.toJson(writer, value_.failureCode)
        writer.name("applicationNumbers")
        nullableListOfStringAdapter.toJson(writer, value_.applicationNumbers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidationMessagesResponse)"
}
