/*
 * Converts MortgageShares to and from JSON, mapping "isSharedMortgage" to isSpecificShares and
 * "ownerSpecificShares" to specificSharesOwnerIds. fromJson fills these from the matching keys,
 * skips all other keys and passes null for any key that is absent. toJson writes both keys in that
 * order and throws on a null object.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MortgageSharesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageShares>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSharedMortgage",
        "ownerSpecificShares")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isSpecificShares")

    /**
     * The element type is the boxed Long, so the list holds java.lang.Long values read from JSON
     * numbers.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "specificSharesOwnerIds")

    /**
     * Capacity 36 is the 21-character prefix plus the 14-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("MortgageShares")
            append(')') } 

    override fun fromJson(reader: JsonReader): MortgageShares {
        var isSpecificShares: Boolean? = null
        var specificSharesOwnerIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) { 
                // Indexes follow the options order: 0 is "isSharedMortgage" and 1 is
                // "ownerSpecificShares". A repeated key keeps its last value.
                0 -> isSpecificShares = this.nullableBooleanAdapter.fromJson(reader)
                1 -> specificSharesOwnerIds = this.nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MortgageShares(
            isSpecificShares = isSpecificShares,
            specificSharesOwnerIds = specificSharesOwnerIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: MortgageShares?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSharedMortgage")
        this.nullableBooleanAdapter.toJson(writer, value_.isSpecificShares)
        writer.name("ownerSpecificShares")
        this.nullableListOfLongAdapter.toJson(writer, value_.specificSharesOwnerIds)
        writer.endObject()
    }
}
