/*
 * Converts MultiUnitValidationError to and from JSON, mapping the results key to
 * propertiesDetails. Because days and propertiesDetails have Kotlin default values, fromJson
 * records in mask0 which of them were actually present. It then picks a constructor accordingly:
 * the ordinary one when both appeared, otherwise Kotlin's default-arguments constructor, looked up
 * by reflection, which fills in defaults for the absent ones. failureCode is required and may not
 * be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MultiUnitValidationErrorJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<MultiUnitValidationError>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("failureCode", "days", "results")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "failureCode"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "days"
        )

    private val nullableListOfPropertiesValidationIssuesAdapter:
            JsonAdapter<List<PropertiesValidationIssues>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PropertiesValidationIssues::class.java
            ), emptySet(), "propertiesDetails"
        )

    /**
     * Holds the reflective constructor after the first lookup; Volatile makes the stored reference
     * visible across threads, and two racing threads simply both perform the lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<MultiUnitValidationError>? =
        null

    override fun fromJson(reader: JsonReader): MultiUnitValidationError {
        var failureCode: String? = null
        var days: String? = null
        var propertiesDetails: List<PropertiesValidationIssues>? = null
        // Starts with every bit set; reading days clears bit 1 and reading results clears bit 2,
        // while failureCode, having no default, never touches the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failureCode = stringAdapter.fromJson(reader)
                    if (failureCode == null) {
                        throw Util.unexpectedNull(
                            "failureCode", "failureCode", reader
                        )
                    }
                }

                1 -> {
                    days = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    propertiesDetails =
                        nullableListOfPropertiesValidationIssuesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both optional keys appear, both bits are cleared: -1 with bits 1 and 2 removed
        // gives 0xfffffff9, so the plain constructor is enough. If only days appeared, mask0 stays
        // 0xfffffffd and the reflective branch runs.
        return if (mask0 == 0xfffffff9.toInt()) {
            MultiUnitValidationError(
                failureCode = failureCode ?: throw Util.missingProperty(
                    "failureCode", "failureCode", reader
                ),
                days = days,
                propertiesDetails = propertiesDetails
            )
        } else {
            // The parameter list is the declared fields followed by the mask int and the marker
            // type, matching Kotlin's default-arguments constructor; changing the fields of
            // MultiUnitValidationError means changing this list too.
            val localConstructor: Constructor<MultiUnitValidationError> =
                this.constructorRef ?: MultiUnitValidationError::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                failureCode ?: throw Util.missingProperty("failureCode", "failureCode", reader),
                days,
                propertiesDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MultiUnitValidationError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failureCode")
        stringAdapter.toJson(writer, value_.failureCode)
        writer.name("days")
        nullableStringAdapter.toJson(writer, value_.days)
        // Written under results rather than propertiesDetails, so the output uses the same key
        // that fromJson reads.
        writer.name("results")
        nullableListOfPropertiesValidationIssuesAdapter.toJson(writer, value_.propertiesDetails)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MultiUnitValidationError)"
}
