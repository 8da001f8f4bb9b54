/*
 * Maps a JSON object onto OwnershipValidationError. The nested error sits under its single known
 * key, ownerChange. The inner object is delegated to the OwnershipChangedError adapter that the
 * given Moshi instance resolves.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OwnershipValidationErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OwnershipValidationError>() {
    /**
     * The JSON key differs from the property name ownershipChangedError, and both reading and
     * writing use ownerChange.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ownerChange")

    private val nullableOwnershipChangedErrorAdapter: JsonAdapter<OwnershipChangedError?> =
        moshi.adapter(
            OwnershipChangedError::class.java,
            emptySet(),
            "ownershipChangedError",
        )

    override fun fromJson(reader: JsonReader): OwnershipValidationError {
        var ownershipChangedError: OwnershipChangedError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key or a JSON null both leave the property null; a repeated key keeps
                // the last value.
                0 -> ownershipChangedError = nullableOwnershipChangedErrorAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OwnershipValidationError(
            ownershipChangedError = ownershipChangedError,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OwnershipValidationError?,
    ) {
        // Writing a null wrapper throws, so nullSafe() is required for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerChange")
        nullableOwnershipChangedErrorAdapter.toJson(writer, value.ownershipChangedError)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OwnershipValidationError)"
}
