/*
 * Converts between a JSON object and MortgageTypeLookupsContainer with Moshi's streaming reader
 * and writer. Reading walks the object's names, hands the "items" value to a list adapter fetched
 * from the Moshi instance at construction, and skips every other key. Writing emits only the
 * "items" key, so the container's one property is the whole wire format.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MortgageTypeLookupsContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageTypeLookupsContainer>() {
    /**
     * Index 0 in selectName stands for "items"; the when branch in fromJson relies on that
     * position.
     */
    val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Looked up once per adapter instance and reused for both reading and writing, so no lookup
     * happens per call.
     */
    val nullableListOfMortgageTypeLookupAdapter: JsonAdapter<List<MortgageTypeLookup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MortgageTypeLookup::class.java,
            ),
            emptySet(),
            "types",
        )

    override fun fromJson(reader: JsonReader): MortgageTypeLookupsContainer {
        // Stays null when "items" is absent, so such a container gets a null list rather than an
        // empty one.
        var types: List<MortgageTypeLookup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> types = nullableListOfMortgageTypeLookupAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MortgageTypeLookupsContainer(types)
    }

    override fun toJson(writer: JsonWriter, value: MortgageTypeLookupsContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // A null list still goes to the list adapter; whether "items": null appears depends on the
        // writer's serializeNulls setting.
        nullableListOfMortgageTypeLookupAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MortgageTypeLookupsContainer").append(')')
    }
}
