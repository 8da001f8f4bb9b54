/*
 * Reads and writes CompanyValidationError for Moshi as a JSON object with the keys failureCode and
 * results. fromJson collects both values and requires failureCode. It uses the direct constructor
 * when results was present and a cached defaults constructor otherwise, while toJson writes both
 * keys back.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyValidationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyValidationError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "results")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "failureCode")

    private val nullableListOfCompanyLicenseActivityIssuesAdapter:
            JsonAdapter<List<CompanyLicenseActivityIssues>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyLicenseActivityIssues::class.java), emptySet(), "companyLicenseActivityIssues")

    @Volatile
    private var constructorRef: Constructor<CompanyValidationError>? = null

    /**
     * 44 is the exact length: a 21-character prefix, the 22-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CompanyValidationError")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CompanyValidationError {
        var failureCode: String? = null
        var companyLicenseActivityIssues: List<CompanyLicenseActivityIssues>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or null failureCode is an error, while results may be absent or null.
                0 -> failureCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "failureCode", "failureCode", reader)
                1 -> {
                    companyLicenseActivityIssues =
                        nullableListOfCompanyLicenseActivityIssuesAdapter.fromJson(reader)
                    // Bit 1 is cleared whenever the results key appears, even with a JSON null, so
                    // an explicit null is passed on as null rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means results was seen; for example, an input with only failureCode leaves
        // mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffd.toInt()) {
            CompanyValidationError(failureCode = failureCode ?: throw
            Util.missingProperty("failureCode", "failureCode", reader),
                companyLicenseActivityIssues = companyLicenseActivityIssues)
        } else {
            // Matches the defaults constructor, which takes the two declared parameters, the int
            // mask and the marker; it is found once and then cached in constructorRef.
            val localConstructor: Constructor<CompanyValidationError> =
                this.constructorRef ?: CompanyValidationError::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(failureCode ?:
                throw Util.missingProperty("failureCode", "failureCode", reader),
                companyLicenseActivityIssues, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyValidationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failureCode")
        stringAdapter.toJson(writer, value.failureCode)
        writer.name("results")
        nullableListOfCompanyLicenseActivityIssuesAdapter.toJson(writer,
            value.companyLicenseActivityIssues)
        writer.endObject()
    }
}
