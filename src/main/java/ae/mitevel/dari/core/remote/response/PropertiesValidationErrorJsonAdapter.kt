/*
 * Reads and writes PropertiesValidationError, mapping the JSON key details to
 * ownershipValidationError. failureCode is required and must not be null, details is optional, and
 * unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PropertiesValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<PropertiesValidationError>() {
    /**
     * Index 0 is failureCode and index 1 is details, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "details")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "failureCode"
    )
    private val nullableOwnershipValidationErrorAdapter: JsonAdapter<OwnershipValidationError?> = moshi.adapter(
        OwnershipValidationError::class.java, emptySet(), "ownershipValidationError"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PropertiesValidationError)"

    override fun fromJson(reader: JsonReader): PropertiesValidationError {
        var failureCode: String? = null
        var ownershipInfo: OwnershipValidationError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null failureCode is rejected at once with unexpectedNull; a missing one is
                // rejected with missingProperty after the object closes.
                0 -> failureCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("failureCode", "failureCode", reader)

                // An absent details key and details set to null both leave ownershipInfo null; a
                // later duplicate key overwrites an earlier one.
                1 -> ownershipInfo = nullableOwnershipValidationErrorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PropertiesValidationError(failureCode = failureCode
            ?: throw Util.missingProperty("failureCode", "failureCode", reader),
            ownershipValidationError = ownershipInfo)
    }

    override fun toJson(writer: JsonWriter, value_: PropertiesValidationError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failureCode")
        stringAdapter.toJson(writer, value_.failureCode)
        writer.name("details")
        // Details are always written under the details key, and the writer's serializeNulls
        // setting decides whether a null value appears.
        nullableOwnershipValidationErrorAdapter.toJson(writer, value_.ownershipValidationError)
        writer.endObject()
    }
}
