/*
 * Converts ApplicationUnits to and from a JSON object with the keys applicationId and properties.
 * fromJson collects the fields into locals and skips unknown keys. It requires applicationId to be
 * present and non-null before it builds the object, while the unit list may be missing or null.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package ae.mitevel.dari.core.remote.response.applicationbuilding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationUnitsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationUnits>() {
    /**
     * selectName returns 0 for applicationId and 1 for properties, the JSON name of unitResponse,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "properties")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")

    private val nullableListOfUnitResponseAdapter: JsonAdapter<List<UnitResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UnitResponse::class.java), emptySet(), "unitResponse")

    override fun fromJson(reader: JsonReader): ApplicationUnits {
        // The local is boxed so that null can mean the key has not been seen yet.
        var applicationId: Long? = null
        var unitResponses: List<UnitResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }

                1 -> unitResponses = nullableListOfUnitResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never read reaches here as null and raises missingProperty; for example,
        // {"properties": []} fails at this point.
        return ApplicationUnits(applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader), unitResponses)
    }

    override fun toJson(writer: JsonWriter, value: ApplicationUnits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("properties")
        nullableListOfUnitResponseAdapter.toJson(writer, value.unitResponse)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ApplicationUnits").append(')')
    }
}
