/*
 * Converts PropertyDetails to and from a JSON object keyed isSharedMortgage and
 * ownerSpecificShares, passing each value to an adapter taken from the given Moshi instance.
 * fromJson reads keys in any order into locals that start null, so a missing key leaves its field
 * null and a repeated key keeps its last value. toJson rejects a null value and writes both keys
 * in a fixed order.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PropertyDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyDetails>() {
    /**
     * Positions must match the when branches in fromJson: 0 is isSharedMortgage and 1 is
     * ownerSpecificShares.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isSharedMortgage", "ownerSpecificShares")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSharedMortgage")
    private val nullableListOfIntAdapter: JsonAdapter<List<Int?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "ownerSpecificShares",
    )

    override fun fromJson(reader: JsonReader): PropertyDetails {
        var isSharedMortgage: Boolean? = null
        var ownerSpecificShares: List<Int?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> isSharedMortgage = nullableBooleanAdapter.fromJson(reader)
                1 -> ownerSpecificShares = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, and skipping the name and its
                    // whole value makes unknown keys harmless.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyDetails(
            isSharedMortgage = isSharedMortgage,
            ownerSpecificShares = ownerSpecificShares,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSharedMortgage")
        nullableBooleanAdapter.toJson(writer, value_.isSharedMortgage)
        writer.name("ownerSpecificShares")
        nullableListOfIntAdapter.toJson(writer, value_.ownerSpecificShares)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact result length: 21 characters of the prefix, 15 of "PropertyDetails"
     * and 1 for ')'.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("PropertyDetails")
            append(')')
        }
}
