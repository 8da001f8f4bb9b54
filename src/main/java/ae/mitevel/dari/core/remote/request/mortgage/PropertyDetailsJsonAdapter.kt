/*
 * Reads and writes PropertyDetails as a JSON object with the keys isSharedMortgage and
 * ownerSpecificShares. It matches names by position against options and hands each value to a
 * boolean or list adapter built once from the supplied Moshi. fromJson requires the flag and
 * leaves the list null when it is absent or null. toJson writes both keys in the same order.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PropertyDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PropertyDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isSharedMortgage",
        "ownerSpecificShares",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isSharedMortgage",
    )

    /**
     * The element type is the boxed Long because a list holds objects; MutableList::class.java is
     * the java.util.List type Moshi matches.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType),
        emptySet(),
        "ownerSpecificShares",
    )

    override fun fromJson(reader: JsonReader): PropertyDetails {
        var isSharedMortgage: Boolean? = null
        var ownerSpecificShares: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull, and a missing key throws missingProperty
                // after endObject; if a key repeats, the last value read wins.
                0 ->
                    isSharedMortgage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSharedMortgage",
                        "isSharedMortgage",
                        reader,
                    )

                1 -> ownerSpecificShares = nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyDetails(
            isSharedMortgage = isSharedMortgage ?: throw Util.missingProperty(
                "isSharedMortgage",
                "isSharedMortgage",
                reader,
            ),
            ownerSpecificShares = ownerSpecificShares,
        )
    }

    /**
     * A null value throws instead of producing JSON null; unless the writer serializes nulls, a
     * null ownerSpecificShares is omitted with its name.
     */
    override fun toJson(writer: JsonWriter, value: PropertyDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("isSharedMortgage")
        booleanAdapter.toJson(writer, value.isSharedMortgage)
        writer.name("ownerSpecificShares")
        nullableListOfLongAdapter.toJson(writer, value.ownerSpecificShares)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertyDetails)"
}
