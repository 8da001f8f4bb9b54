/*
 * Reads and writes OwnershipChangedError as a JSON object with the keys properties and validation,
 * both optional. fromJson collects values by key index, skips unknown keys and builds the object
 * after the closing brace. toJson emits both keys in that same order.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import ae.mitevel.dari.core.remote.response.pma.ValidationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OwnershipChangedErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OwnershipChangedError>() {
    /**
     * Indices 0 and 1 here are the branches fromJson switches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "properties",
            "validation",
        )

    /**
     * Types.newParameterizedType builds the List<PMAAddPropertyRequestItem> type, so each array
     * element is decoded by that item's own adapter.
     */
    private val nullableListOfPMAAddPropertyRequestItemAdapter: JsonAdapter<List<PMAAddPropertyRequestItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PMAAddPropertyRequestItem::class.java,
            ),
            emptySet(),
            "properties",
        )

    private val nullableValidationResponseAdapter: JsonAdapter<ValidationResponse?> =
        moshi.adapter(
            ValidationResponse::class.java,
            emptySet(),
            "validation",
        )

    override fun fromJson(reader: JsonReader): OwnershipChangedError {
        // Both fields may be absent or JSON null; either case leaves null in the result, so
        // nothing here throws for a missing key, and a repeated key keeps the last value.
        var properties: List<PMAAddPropertyRequestItem>? = null
        var validation: ValidationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> properties = nullableListOfPMAAddPropertyRequestItemAdapter.fromJson(reader)

                1 -> validation = nullableValidationResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised keys and their values are consumed so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OwnershipChangedError(
            properties = properties,
            validation = validation,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OwnershipChangedError?,
    ) {
        // Null is not accepted at the top level; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("properties")
        nullableListOfPMAAddPropertyRequestItemAdapter.toJson(writer, value.properties)
        writer.name("validation")
        nullableValidationResponseAdapter.toJson(writer, value.validation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OwnershipChangedError)"
}
