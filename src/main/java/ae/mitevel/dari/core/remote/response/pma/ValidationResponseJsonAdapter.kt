/*
 * Converts JSON to ValidationResponse and back with Moshi, reading only the keys crossValidations
 * and propertyValidations and skipping any other key. The constructor asks the given Moshi once
 * for one adapter per field type, and fromJson and toJson pass every value through those adapters.
 * Nested ValidationMessagesResponse values are handled by whatever adapter Moshi supplies for that
 * type. Both fields are nullable, so a missing key and an explicit JSON null both leave the field
 * null.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationResponse>() {
    /**
     * The position of each name is the index selectName returns: 0 for crossValidations and 1 for
     * propertyValidations. Reordering these names means changing the when branches in fromJson to
     * match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("crossValidations",
            "propertyValidations")

    val nullableListOfValidationMessagesResponseAdapter:
            JsonAdapter<List<ValidationMessagesResponse>?> =
            moshi.adapter<List<ValidationMessagesResponse>?>(Types.newParameterizedType(List::class.java,
            ValidationMessagesResponse::class.java), emptySet(), "crossValidations")

    /**
     * The nested parameterized type keeps the full Map<String, List<ValidationMessagesResponse>>
     * shape at runtime, so each JSON property name maps to its own list of messages.
     */
    val nullableMapOfStringListOfValidationMessagesResponseAdapter:
            JsonAdapter<Map<String, List<ValidationMessagesResponse>>?> =
            moshi.adapter<Map<String, List<ValidationMessagesResponse>>?>(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, ValidationMessagesResponse::class.java)),
            emptySet(), "propertyValidations")

    override fun fromJson(reader: JsonReader): ValidationResponse {
        var crossValidations: List<ValidationMessagesResponse>? = null
        var propertyValidations: Map<String, List<ValidationMessagesResponse>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value wins, because each branch simply reassigns
            // the local.
            when (reader.selectName(options)) {
                0 -> crossValidations = nullableListOfValidationMessagesResponseAdapter.fromJson(reader)
                1 -> propertyValidations =
                        nullableMapOfStringListOfValidationMessagesResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationResponse(
                crossValidations = crossValidations,
                propertyValidations = propertyValidations
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field reaches the writer as a null value, and the writer's serializeNulls setting
        // decides whether the key is kept.
        writer.name("crossValidations")
        nullableListOfValidationMessagesResponseAdapter.toJson(writer, value_.crossValidations)
        writer.name("propertyValidations")
        nullableMapOfStringListOfValidationMessagesResponseAdapter.toJson(writer,
                value_.propertyValidations)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 18
     * for "ValidationResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ValidationResponse").append(')')
    }
}
