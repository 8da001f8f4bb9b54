/*
 * Reads and writes ApplicationTypeLookupsContainer as a JSON object whose only recognised key,
 * applicationTypes, fills the types property. Element parsing goes to a list adapter obtained from
 * Moshi, which uses the registered ApplicationTypeLookup adapter for each item.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApplicationTypeLookupsContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationTypeLookupsContainer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationTypes")

    /**
     * Built from a parameterized List<ApplicationTypeLookup> type so that Moshi resolves the
     * element adapter, and a JSON null gives a null list instead of an error.
     */
    private val nullableListOfApplicationTypeLookupAdapter:
            JsonAdapter<List<ApplicationTypeLookup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApplicationTypeLookup::class.java
            ),
            emptySet(),
            "types"
        )

    override fun fromJson(reader: JsonReader): ApplicationTypeLookupsContainer {
        // Stays null when applicationTypes is absent, so the container is still built with a null
        // list instead of throwing.
        var types: List<ApplicationTypeLookup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> types = nullableListOfApplicationTypeLookupAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApplicationTypeLookupsContainer(types)
    }

    override fun toJson(writer: JsonWriter, value: ApplicationTypeLookupsContainer?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("applicationTypes")
        nullableListOfApplicationTypeLookupAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationTypeLookupsContainer)"
    }
}
