/*
 * Converts between JSON and ProfessionDocumentErrorDetails with Moshi, mapping the "results" key
 * to documentIssues. fromJson records in a bitmask which optional properties appeared; when both
 * did it calls the constructor normally, otherwise it invokes the Kotlin default-arguments
 * constructor by reflection so absent properties take their declared defaults. That reflective
 * constructor is looked up once and cached in a volatile field shared by all calls. toJson writes
 * all three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfessionDocumentErrorDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionDocumentErrorDetails>() {

    /**
     * Index 0 is failureCode, 1 is days and 2 is "results"; the branch numbers and mask bits in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "days",
        "results")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "failureCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "days")

    /**
     * Accepts JSON null, since documentIssues is optional and defaults to null.
     */
    private val nullableListOfDocumentsValidationIssuesAdapter:
            JsonAdapter<List<DocumentsValidationIssues>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DocumentsValidationIssues::class.java), kotlin.collections.emptySet(),
            "documentIssues")

    /**
     * Cached reflective constructor; concurrent first calls may each look it up, and whichever is
     * stored behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<ProfessionDocumentErrorDetails>? = null

    override fun fromJson(reader: JsonReader): ProfessionDocumentErrorDetails {
        var failureCode: String? = null
        var days: String? = null
        var documentIssues: List<DocumentsValidationIssues>? = null
        // Each defaulted parameter that was read clears its bit
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failureCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "failureCode", "failureCode", reader)
                }
                1 -> {
                    days = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 to mark days as supplied: starting from -1 this gives -3, and
                    // after "results" also clears bit 2 it becomes -7, the value that selects the
                    // direct constructor path.
                    mask = mask and 2.inv()
                }
                2 -> {
                    documentIssues = nullableListOfDocumentsValidationIssuesAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters present: call the primary constructor directly
        if (mask == -7) {
            // Both optional properties were read, so no defaults are needed and reflection is
            // avoided; failureCode is still checked because it has no default.
            return ProfessionDocumentErrorDetails(
                failureCode = failureCode ?: throw Util.missingProperty("failureCode",
                    "failureCode", reader),
                days = days,
                documentIssues = documentIssues
            )
        } else {
            // Signature is the three properties, then the Int bitmask, then the marker type; bits
            // still set tell the constructor to use the declared default for that parameter.
            val localConstructor: Constructor<ProfessionDocumentErrorDetails> =
                constructorRef ?: ProfessionDocumentErrorDetails::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter; mask, for example -3 when only "days"
            // was sent, makes documentIssues take its default.
            return localConstructor.newInstance(
                failureCode ?: throw Util.missingProperty("failureCode", "failureCode", reader),
                days,
                documentIssues,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrap the adapter with nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value: ProfessionDocumentErrorDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("failureCode")
        stringAdapter.toJson(writer, value.failureCode)
        writer.name("days")
        nullableStringAdapter.toJson(writer, value.days)
        // Writes documentIssues under "results" so the output can be read back by fromJson.
        writer.name("results")
        nullableListOfDocumentsValidationIssuesAdapter.toJson(writer, value.documentIssues)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionDocumentErrorDetails)"
    }
}
