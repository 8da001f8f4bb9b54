/*
 * Reads and writes ApplicationPostValidationErrorResponse with Moshi, handing the single nested
 * object to the Moshi adapter for PropertiesValidationResponse. The property is required: a
 * missing key and an explicit null both throw, and unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationPostValidationErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationPostValidationErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("propertiesValidations")
    /**
     * This adapter is fetched once, at construction, so the Moshi instance passed in must be able
     * to supply an adapter for the nested type.
     */
    private val propertiesValidationResponseAdapter: JsonAdapter<PropertiesValidationResponse> =
        moshi.adapter(PropertiesValidationResponse::class.java, emptySet(), "propertiesValidations")

    override fun fromJson(reader: JsonReader): ApplicationPostValidationErrorResponse {
        reader.beginObject()
        var propertiesValidations: PropertiesValidationResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately, and if the key is repeated, the last value
                // is kept.
                0 -> propertiesValidations = propertiesValidationResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "propertiesValidations",
                        "propertiesValidations",
                        reader,
                    )
                -1 -> {
                    // Any other key is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} throws a missing-property error, while {"propertiesValidations":{...}}
        // returns a response wrapping the nested result.
        return ApplicationPostValidationErrorResponse(
            propertiesValidations ?: throw Util.missingProperty(
                "propertiesValidations",
                "propertiesValidations",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationPostValidationErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always one object holding only the propertiesValidations key.
        writer.beginObject()
        writer.name("propertiesValidations")
        propertiesValidationResponseAdapter.toJson(writer, value_.propertiesValidations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationPostValidationErrorResponse)"
}
