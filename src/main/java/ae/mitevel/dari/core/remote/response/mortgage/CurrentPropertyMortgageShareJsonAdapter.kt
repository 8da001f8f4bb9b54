/*
 * Reads and writes CurrentPropertyMortgageShare JSON. Through @JsonClass on that class, Moshi also
 * uses it for each element of CurrentPropertyMortgage.shares. ownerId is the one required field:
 * fromJson tracks it as a nullable Long while scanning and fails if it is still null after the
 * object ends. The other three fields default to null when absent, and toJson writes all four keys
 * in options order.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentPropertyMortgageShareJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPropertyMortgageShare>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ownerId",
        "ownerNameEn",
        "ownerNameAr",
        "share"
    )
    /**
     * This is the adapter for primitive long; unlike the boxed adapters below, it accepts no JSON
     * null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "ownerId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ownerNameEn")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "share")

    override fun fromJson(reader: JsonReader): CurrentPropertyMortgageShare {
        // It is nullable only to tell "not seen yet" apart from a value, since the constructor
        // takes a plain Long.
        var ownerId: Long? = null

        var ownerNameEn: String? = null
        var ownerNameAr: String? = null
        var share: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here ends the parse with a JsonDataException tied to ownerId and
                    // the reader's path.
                    ownerId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                }

                1 -> ownerNameEn = nullableStringAdapter.fromJson(reader)

                2 -> ownerNameAr = nullableStringAdapter.fromJson(reader)

                3 -> share = nullableDoubleAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing ownerId throws a JsonDataException after endObject. For example, {"share":
        // 0.5} fails, while {"ownerId": 7} gives null names and a null share.
        return CurrentPropertyMortgageShare(
            ownerId = ownerId
                ?: throw Util.missingProperty("ownerId", "ownerId", reader),
            ownerNameEn = ownerNameEn,
            ownerNameAr = ownerNameAr,
            share = share
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentPropertyMortgageShare?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerId")
        longAdapter.toJson(writer, value.ownerId)
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value.ownerNameEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value.ownerNameAr)
        writer.name("share")
        nullableDoubleAdapter.toJson(writer, value.share)
        writer.endObject()
    }

    /**
     * The capacity of 50 is 21 + 28 + 1 characters of
     * "GeneratedJsonAdapter(CurrentPropertyMortgageShare)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CurrentPropertyMortgageShare").append(')')
    }
}
